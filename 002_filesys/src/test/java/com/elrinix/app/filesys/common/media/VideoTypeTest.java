/*
 * Checks VideoType.isVideo: names ending in .avi or .3gp are videos, a .txt name is not, and a
 * bare "avi" without a dot is not either.
 */
package com.elrinix.app.filesys.common.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VideoTypeTest {

	@Test
	public void knowsVideosByTheirExtension() {
		assertTrue(VideoType.isVideo("a1b2.avi"));
		assertTrue(VideoType.isVideo("a1b2.3gp"));
		assertFalse(VideoType.isVideo("a1b2.txt"));
		assertFalse(VideoType.isVideo("avi"));
	}
}
