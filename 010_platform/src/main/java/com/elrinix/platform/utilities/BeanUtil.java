/*
 * Copies values from each getter on one object to the setter of the same property name and type on
 * another object, using reflection.
 */
package com.elrinix.platform.utilities;

import java.lang.reflect.Method;

public class BeanUtil {
    
	
	/**
	 * 将 frm 的 getter 值复制到 dest 中同名且类型相同的 setter
	 */
	public static void bean2Bean(Object frm, Object dest) {
		try {
			// getDeclaredMethods lists only the methods each class declares itself, so inherited
			// getters and setters are never matched.
			Method[] argsFrmMtd = frm.getClass().getDeclaredMethods();
			Method[] argsDestMtd = dest.getClass().getDeclaredMethods();
			for (Method destMtd : argsDestMtd) {
				String destMtdName = destMtd.getName();
				if (destMtdName.startsWith("set")) {
					String destFieldName = destMtdName.substring(3);
					String destGeneric = destMtd.toGenericString();
					// For setName, a generic string such as public void
					// p.C.setName(java.lang.String) split around the name, with its parentheses
					// trimmed, leaves java.lang.String.
					String paramType = destGeneric.split(destMtdName)[1];
					paramType = paramType.substring(1,paramType.length()-1);
					for (Method frmMtd : argsFrmMtd) {
						String frmMtdName = frmMtd.getName();
						if (frmMtdName.startsWith("get")) {
							String frmGeneric = frmMtd.toGenericString();
							if(frmMtdName.substring(3).equals(destFieldName)){
								//获取返回值
								String returnType = frmGeneric.split(" ")[frmGeneric.split(" ").length-2];
								if(paramType != null){
									if(paramType.equals(returnType)){
										destMtd.invoke(dest, frmMtd.invoke(frm, null));
									}
								}
								
							}
							
						}
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
