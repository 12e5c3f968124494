package com.renrovan.bobobrowser.beans;

import java.util.List;

/**
 * The result object of Baidu's text translation: source and target language and the lines.
 */
public class InputResult {
    private String from;
    private String to;
    private List<TransResultDTO> trans_result;

    public List<TransResultDTO> getTrans_result() {
        return trans_result;
    }
}
