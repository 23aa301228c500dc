package cn.qualator.app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 数值输入限制器：限制最大值和小数位数
 *
 */
public class DecimalInputFilter implements InputFilter {

    private final int decimalDigits;
    private final double maxValue;

    /**
     * decimalDigits is the most digits allowed after the point; maxValue is an inclusive upper
     * bound.
     */
    public DecimalInputFilter( int decimalDigits,double maxValue) {
        this.decimalDigits = decimalDigits;
        this.maxValue =maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            //过滤空格
           if (source.equals(" ")) return "";
            //不允许小数时 "." 直接过滤
           if( decimalDigits==0&&(".".equals(source))) return "";
            //第一位输入 "." 过滤
            if (TextUtils.isEmpty(dest)){
                if (source.equals(".")){
                    return "";
                }
            }
            // Checks the text as it would be after the edit, e.g. "12" plus "3" at the end
            // gives 123. Any parse failure, such as a lone "-", is refused by the catch.
            String text = String.valueOf(dest.subSequence(0, dstart)) + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if(Double.parseDouble(text)>maxValue){
                return "";
            }
            // 限制小数点后的位数。
            if (String.valueOf(dest).contains(".")&&!TextUtils.isEmpty(source)) {
                // Text at or before the point adds no decimals, and the value check already
                // passed.
                if (dstart <= String.valueOf(dest).indexOf(".")) {
                    return source;
                }
                String dy[] = String.valueOf(dest).split("\\.");
                //小数位数
                int result =dy.length==1?0:dy[1].length() ;
                if(result+(end-start)-(dend-dstart)>decimalDigits){
                    return "";
                }
            }
        } catch (Exception numberFormatException) {
            // Returning "" drops the typed text; on a deletion source is already empty, so
            // deleting is never blocked.
            return "";
        }
        return source;
    }
}
