package com.elrinix.app.filesys.common.media;

/**
 * @ClassName Mencoder
 */
public class Mencoder extends ConverVideo{
}
