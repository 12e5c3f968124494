package com.renrovan.bobobrowser.beans;

/**
 * One line of Baidu's OCR words_result.
 */
public class WordsEntity {
    private String words;

    public String getWords() {
        return words;
    }
}
