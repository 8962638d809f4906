/*
 * Copies property values from one object to another by reflection: each setXxx of the target is
 * paired with a getXxx of the source that has the same suffix and the same type text in its
 * signature, and the getter's value is passed to the setter.
 */
package com.elrinix.platform.utilities;

import java.lang.reflect.Method;

/**
 * @description:bean与bean间的属性复制
 */
public class BeanUtil {

    /**
     * Only methods declared on each class itself are seen, so inherited accessors are skipped; the
     * first reflection failure is printed and stops all remaining copies.
     */
    public static void bean2Bean(Object a, Object b) {
        try {
            Method[] methodsA = a.getClass().getDeclaredMethods();
            Method[] methodsB = b.getClass().getDeclaredMethods();
            for (Method methodB : methodsB) { //遍历B的所有方法
                String muchingMethodName = methodB.getName(); // 得到B的方法名
                if (muchingMethodName.startsWith("set")) { //如果这个方法名以set开头
                    String mucingKey = muchingMethodName.substring(3); //去除set前缀,得到属性名
                    // For "public void setName(java.lang.String)", splitting on setName leaves
                    // "(java.lang.String)", and the next line strips the parentheses.
                    String sss = methodB.toGenericString().split(muchingMethodName)[1]; // 得到'(类型)'
                    String targetPropertyType = sss.substring(1, sss.length() - 1); //去掉类型两端的括号
                    for (Method methodA : methodsA) { //遍历A的所有方法
                        String muchingMethodName0 = methodA.getName(); //得到A的方法名
                        if (muchingMethodName0.startsWith("get")) {  //如果这个方法名以get开头
                            if (muchingMethodName0.substring(3).equals(mucingKey)) { //去除get前缀,得到属性名 再与B的比较
                                String sourcePropertyType0 = methodA.toGenericString(); // 得到A的方法签名
                                // In "public java.lang.String getName()" the second-to-last
                                // space-separated token is the return type java.lang.String.
                                String sourcePropertyType = sourcePropertyType0.split(" ")[sourcePropertyType0.split(" ").length - 2]; // 得到A的返回类型
                                if (targetPropertyType != null && targetPropertyType.equals(sourcePropertyType)) { //判断B的参数类型是否与A的返回类型一致
                                    methodB.invoke(b, methodA.invoke(a, (Object[]) null)); //用A对象get的值调用B对象的set
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
