/*
 * Declares an empty class that has no fields or methods of its own.
 */
package cn.brararia.educationalconnector.vo;

public class PrivilegesSearchCriteria {
}
