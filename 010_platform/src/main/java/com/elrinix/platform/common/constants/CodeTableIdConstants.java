/*
 * A single code-table ID, kept as a String so its leading zero survives.
 */
package com.elrinix.platform.common.constants;

/**
 * 字典表id
 * 
 */
public class CodeTableIdConstants {
	public static final String TDJZW = "02000000"; //土地、建筑物
}
