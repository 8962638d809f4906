/*
 * Helpers for lists and varargs: de-duplication that keeps order, and picking the first or second
 * argument out of a variadic call.
 */
package com.elrinix.platform.utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ListUtils {
	
	/**
	     * 去除List中的重复元素(保持原List中的顺序)
	     *
	     * @param  list
	     * @return list
	     */
	    public static List removeDuplicateWithOrder(List list) {  
	         if(null==list){
	        	 return null;
	         }
	         Set set = new HashSet();  
	         List newList = new ArrayList();  
	        for (Iterator iter = list.iterator(); iter.hasNext();) {  
	             Object element = iter.next();  
	             // Set.add returns false for a value already seen, so only first occurrences are
	             // kept, judged by equals and hashCode: [a, b, a, c] gives [a, b, c].
	             if (set.add(element))  
	                 newList.add(element);  
	         }  
	        
	         return newList;  
	     }
	    
	    /**
	     * 获取第一个参数并以数组形式返回，若没有参数则返回null
	     *
	     * @param  args
	     * @return Obj
	     */
	    public static Object[] getFirstValueFromArgs(Object ...args){
	    	if(null==args||args.length==0){
	    		return null;
	    	}else{
	    		// With one argument the args array itself is returned, so ("x") gives [x]. With
	    		// more, args[0] is used: it is returned directly if it is already an array,
	    		// otherwise it is wrapped, so ("x", "y") gives [x].
	    		Object obj=args;
	    		if(args.length>1){
	    			obj=args[0];	
	    		}
	    		if(obj instanceof Object[]){
	    			return (Object[])obj;
	    		}else{
	    			Object []o={obj};
	    			return o;
	    		}
	    	}
	    }
	    
	    /**
	     * 获取args[1]，对于 ( String id, String value)这样的传参会返回value
	     *
	     * @param  args
	     * @return Obj
	     */
	    public static Object getSecondValueFromArgs(Object ...args){
	    	if(null==args||args.length<=1){
	    		return null;
	    	}else{
	    		return args[1];
	    	}
	    }
}
