/*
 * Renaming a constant changes the key its stored list is read under.
 */
package com.syrolor.goodzip.app

/**
 * The six categories of the media scan; each name is the MMKV key of its stored list.
 */
enum class FileType {
    ZIP, IMAGE, VIDEO, AUDIO, WORD, DOWNLOAD
}
