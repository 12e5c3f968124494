// Stand-in for ZFile's scanner callbacks (library not served).
package com.kathline.library.Ilil;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public interface IL1Iii_2 {
    interface ILil_2 {
        void ILil(List<ZFileBean> fileBeanList);
    }
}
