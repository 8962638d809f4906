/*
 * Checks Friend's ordering inside a TreeSet: entries tying on status and name are still kept apart
 * by id, a null name does not break comparison, and status 1 sorts ahead of 0 before names are
 * compared.
 */
package com.elrinix.platform.web.vo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class FriendTest {

	private static Friend friend(String id, String name, Integer status) {
		Friend f = new Friend();
		f.setId(id);
		f.setUsername(name);
		f.setStatus(status);
		return f;
	}

	@Test
	public void usersWithTheSameNameAndStatusAreAllKept() {
		Set<Friend> friends = new TreeSet<Friend>();
		friends.add(friend("zhang1", "张三", 0));
		friends.add(friend("zhang2", "张三", 0));
		// A null username sorts after any non-null name, so this entry is added, not dropped.
		friends.add(friend("li", null, 0));
		assertEquals(3, friends.size());
	}

	@Test
	public void onlineUsersComeFirstThenByName() {
		Set<Friend> friends = new TreeSet<Friend>();
		friends.add(friend("b", "b", 0));
		friends.add(friend("c", "c", 1));
		friends.add(friend("a", "a", 0));
		List<String> ids = new ArrayList<String>();
		for (Friend f : friends)
			ids.add(f.getId());
		// c is online (1) so it leads although its name is last; a and b, both offline, follow by
		// name.
		assertEquals("[c, a, b]", ids.toString());
	}
}
