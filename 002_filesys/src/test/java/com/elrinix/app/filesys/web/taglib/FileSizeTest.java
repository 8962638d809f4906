/*
 * Tests the FileSize tag by rendering it through a mocked PageContext and JspWriter into a
 * StringWriter, checking byte counts shown in KB, MB and GB steps of 1024.
 */
package com.elrinix.app.filesys.web.taglib;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.StringWriter;
import java.util.Locale;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Test;
import org.mockito.Mockito;

public class FileSizeTest {

	private static String print(long bytes) throws Exception {
		StringWriter text = new StringWriter();
		JspWriter out = mock(JspWriter.class);
		// Only print(String) is captured, so the test passes only if the tag writes its whole text
		// through that overload.
		Mockito.doAnswer(i -> text.append((String) i.getArgument(0))).when(out).print(Mockito.anyString());
		PageContext page = mock(PageContext.class);
		when(page.getOut()).thenReturn(out);
		FileSize tag = new FileSize();
		tag.setPageContext(page);
		tag.setParameter(bytes);
		tag.doStartTag();
		return text.toString();
	}

	@Test
	public void printsKilobytesMegabytesAndGigabytes() throws Exception {
		Locale before = Locale.getDefault();
		// The default locale is pinned to US so the decimal separator is a dot, and the finally
		// block restores it for other tests.
		Locale.setDefault(Locale.US);
		try {
			assertEquals("0KB", print(0));
			// 1536 / 1024 = 1.5; 10485760 = 10 × 1024², 2684354560 = 2.5 × 1024³; whole values
			// print without a fraction, and 0 bytes still shows KB.
			assertEquals("1.5KB", print(1536));
			assertEquals("10MB", print(10485760));
			assertEquals("2.5GB", print(2684354560L));
		} finally {
			Locale.setDefault(before);
		}
	}
}
