/*
 * Raw-typed helpers: one removes duplicates from a list while keeping first-seen order, the other
 * two unpack varargs into their first and second values.
 */
package cn.brararia.educationalconnector.common.utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ListUtils {
	public static List removeDuplicateWithOrder(List list) {
		if(list == null)return null;
		Set set = new HashSet();
		List newList = new ArrayList();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Object element = iter.next();
			// Set.add returns false for a repeat, so only the first equal element is kept;
			// equality follows the elements' equals and hashCode.
			if (set.add(element))
				newList.add(element);
		}
		return newList;
	}
	
	public static Object[] getFirstValueFromArgs(Object...args){
		if(args == null || args.length == 0)return null;
		// With one argument, o is the whole args array and is returned as is, e.g. (x) gives [x].
		// With more, the first argument is used, so ([a,b], y) gives [a,b] and (x, y) gives [x].
		Object o = args;
		if(args.length>1)
			o = args[0];
		if(o instanceof Object[])
			return (Object[])o;
		return new Object[]{o};
	}
	
	public static Object getSecondValueFromArgs(Object...args){
		// Returns null unless at least two arguments were given.
		if(args == null || args.length <= 1)return null;
		return args[1];
	}
}
