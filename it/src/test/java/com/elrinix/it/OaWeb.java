package com.elrinix.it;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.RemoteEjbInvoke;

/** What the office automation web tests share: a staff user of their own, made through the platform's remote facade. */
final class OaWeb {

    private OaWeb() {
    }

    static void user(String username) throws Exception {
        Jctb0201 user = new Jctb0201();
        user.setJctb020120(username);
        user.setJctb020101(username + " name");
        user.setUserType(UserType.STAFF);
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(user);
    }

    /** The first group of pattern in page; fails when it is not there. */
    static String find(String page, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(page);
        if (!m.find()) {
            throw new AssertionError(pattern + " not in: " + page);
        }
        return m.group(1);
    }
}
