package com.elrinix.app.pspmsaoa;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.jasig.cas.client.authentication.AttributePrincipal;
import org.jasig.cas.client.util.AssertionHolder;
import org.jasig.cas.client.validation.Assertion;
import org.mockito.Mockito;

/**
 * What the OA unit tests share. EjbInvoke and OAEjbInvoke look their facades up by JNDI once, when
 * first used; here the naming context answers every {@code ...!<view interface>} name with one
 * Mockito mock of that interface, so a test stubs the facade it needs through the getter. The
 * signed-in user is the CAS assertion PlatformUtil reads.
 */
public final class OaTestSupport {

    private static final Map<String, Object> FACADES = new ConcurrentHashMap<String, Object>();

    static {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
    }

    private OaTestSupport() {
    }

    /** Makes the JNDI mocks the answer to the *EjbInvoke lookups; call before using them. */
    public static void init() {
        for (Object facade : FACADES.values()) {
            Mockito.reset(facade);
        }
    }

    public static void signIn(String username) {
        AttributePrincipal principal = mock(AttributePrincipal.class);
        when(principal.getName()).thenReturn(username);
        Assertion assertion = mock(Assertion.class);
        when(assertion.getPrincipal()).thenReturn(principal);
        AssertionHolder.setAssertion(assertion);
    }

    /** Sets a (private, injected) field of a bean. */
    public static void inject(Object bean, String field, Object value) throws Exception {
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(bean, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public static class Jndi implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
            Context context = mock(Context.class);
            when(context.lookup(anyString())).thenAnswer(invocation -> {
                String name = invocation.getArgument(0);
                String view = name.substring(name.indexOf('!') + 1);
                return FACADES.computeIfAbsent(view, v -> {
                    try {
                        return mock(Class.forName(v));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
            });
            return context;
        }
    }
}
