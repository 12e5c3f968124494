package com.renrovan.bobobrowser.beans;

import java.util.List;

/**
 * The result object of Baidu's text translation: the translated lines.
 */
public class InputResult {
    private List<TransResultDTO> trans_result;

    public List<TransResultDTO> getTrans_result() {
        return trans_result;
    }
}
