/*
 * Tests FileHttpOperate.delete on a year/month/day relative path under a temporary folder set as
 * the root path.
 */
package com.elrinix.app.filesys.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHttpOperateTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void deletesUnderTheRootAndTakesAMissingFileAsDeleted() throws Exception {
		// setRootPath is called on a throwaway instance, yet delete is static, so the root it sets
		// has to be shared state.
		new FileHttpOperate().setRootPath(root.getRoot().getPath() + "/");
		File stored = new File(root.newFolder("26", "12", "17"), "f.txt");
		assertTrue(stored.createNewFile());

		assertTrue(FileHttpOperate.delete("26/12/17/f.txt"));
		assertFalse(stored.exists());
		// The file is already gone, and the second delete still returns true.
		assertTrue(FileHttpOperate.delete("26/12/17/f.txt"));
	}
}
