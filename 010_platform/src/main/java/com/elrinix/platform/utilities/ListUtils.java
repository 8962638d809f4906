/*
 * Static helpers that drop repeated list elements in first-seen order and pick the first or second
 * value out of a varargs array.
 */
package com.elrinix.platform.utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ListUtils {

	/**
	 * 去掉重复数据，保留原有顺序
	 *
	 * @param old
	 *            老List。
	 *
	 * @return 去重后的新List；old为null时返回null
	 */
	public static List removeDuplicateWithOrder(List old) {

		if (old == null) {
			return null;
		}

		Set set = new HashSet();
		List newList = new ArrayList();

		for (Iterator iter = old.iterator(); iter.hasNext();) {
			Object element = iter.next();
			// A HashSet, via equals and hashCode, reports a repeat by returning false from add, so
			// [a, b, a, c, b] becomes [a, b, c].
			if (set.add(element))
				newList.add(element);
		}

		return newList;
	}

	/**
	 * 获得以不定长度的对象集合中的第一个值。如果第一个值是Object[]方式的，则还返回Object[]。
	 * 只有一个值时，返回整个参数数组。
	 *
	 */
	public static Object[] getFirstValueFromArgs(Object... args) {

		/** 进行空值校验 */

		if (args == null || args.length == 0) {
			return null;
		}

		// 默认取整个参数数组
		Object object = args;

		/** 判断如果不止一个值的话，取第一个值 */

		if (args.length > 1) {
			// One argument returns the whole array; two or more take the first, so f(arr, "y")
			// returns arr itself and f("x", "y") returns ["x"].
			object = args[0];
		}

		/** 返回转为Object[] */

		if (object instanceof Object[]) {
			return (Object[]) object;
		} else {
			return new Object[] { object };
		}
	}

	/**
	 * 获得不定长度的对象集合中的第二个值。
	 *
	 */
	public static Object getSecondValueFromArgs(Object... args) {

		Object object = null;

		// 提取条件必须满足
		if (args != null && args.length > 1) {
			object = args[1];
		}

		return object;
	}

}
