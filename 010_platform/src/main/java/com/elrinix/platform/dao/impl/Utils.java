/*
 * Package-private class with no fields and no methods.
 */
package com.elrinix.platform.dao.impl;

class Utils {
}
