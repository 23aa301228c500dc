/*
 * Converts a non-negative integer of one to four digits into Chinese numeral text. numberToChinese
 * writes the leading digit and its place unit, then spells the remainder according to the digit
 * count, and it recurses for four-digit numbers whose last three digits are 100 or more.
 * digitToChinese takes a length argument that suppresses characters by context: 0 is written only
 * as a standalone number, and 1 is dropped in the tens place, so 15 reads 十五 rather than 一十五.
 */
package app.util;

import android.text.SpannableStringBuilder;

public class ChineseNumberUtils {
    /**
     * With numLength 1, zero gives 零, and with any other numLength it gives "". A 1 gives "" only
     * when numLength is 2. Values outside 0 to 9 give "".
     */
    public static String digitToChinese(int num, int numLength) {
        SpannableStringBuilder outputStr = new SpannableStringBuilder();
        switch (num) {
            case 0:
                if (numLength != 1) {
                    outputStr.append("");
                } else {
                    outputStr.append("零");
                }
                break;
            case 1:
                if (numLength != 2) {
                    outputStr.append("一");
                } else {
                    outputStr.append("");
                }
                break;
            case 2:
                outputStr.append("二");
                break;
            case 3:
                outputStr.append("三");
                break;
            case 4:
                outputStr.append("四");
                break;
            case 5:
                outputStr.append("五");
                break;
            case 6:
                outputStr.append("六");
                break;
            case 7:
                outputStr.append("七");
                break;
            case 8:
                outputStr.append("八");
                break;
            case 9:
                outputStr.append("九");
                break;
            default:
                outputStr.append("");
                break;
        }
        return outputStr.toString();
    }

    /**
     * Returns the place character for a digit count of 2 to 4, and "" for any other count.
     */
    public static String unitToChinese(int numLength) {
        SpannableStringBuilder outputStr = new SpannableStringBuilder();
        switch (numLength) {
            case 1:
                outputStr.append("");
                break;
            case 2:
                outputStr.append("十");
                break;
            case 3:
                outputStr.append("百");
                break;
            case 4:
                outputStr.append("千");
                break;
            default:
                outputStr.append("");
        }
        return outputStr.toString();
    }

    /**
     * For 105: the leading 1 with length 3 gives 一百, the remainder 5 is under 10, so 零五 follows,
     * giving 一百零五. For 1015: 一千, then the remainder 15 is under 100, giving 零一十五. For 20, the
     * remainder 20 % 10 is 0, so it returns 二十 early.
     */
    public static String numberToChinese(int num) {
        String digits = String.valueOf(num);
        SpannableStringBuilder outputStr = new SpannableStringBuilder();
        int numLength = digits.length();
        int tempNum;
        if (numLength > 1) {
            tempNum = num / (int) Math.pow(10.0, numLength - 1);
            outputStr.append(digitToChinese(tempNum, numLength)).append(unitToChinese(numLength));
            // 控制末尾为0的情况,100或者1000
            if (num % (int) Math.pow(10.0, numLength - 1) == 0) {
                return outputStr.toString();
            }
        }
        // 控制1个数字的情况
        if (numLength == 1) {
            outputStr.append(digitToChinese(num, 1));
        }
        // 控制2个数字的情况
        if (numLength == 2) {
            tempNum = num % 10;
            outputStr.append(digitToChinese(tempNum, 0));
        }
        // 控制3个数字的情况
        if (numLength == 3) {
            tempNum = num % 100;
            // A remainder of 0 cannot reach here, because the early return above handles it. So a
            // remainder below 10 means a zero sits in the tens place, and 零 is written.
            if (tempNum < 10) {
                outputStr.append("零").append(digitToChinese(tempNum, 3));
            } else {
                outputStr.append(digitToChinese(tempNum / 10, 3)).append("十")
                        .append(digitToChinese(num % 10, 0));
            }
        }
        // 控制4个数字的情况
        if (numLength == 4) {
            tempNum = num % 1000;
            if (tempNum < 10) {
                outputStr.append("零").append(digitToChinese(tempNum, 3));
            } else if (tempNum < 100) {
                outputStr.append("零").append(digitToChinese(tempNum / 10, 3)).append("十")
                        .append(digitToChinese(num % 10, 0));
            } else {
                // A three-digit remainder is spelled by recursion, so 1234 becomes 一千 followed by
                // 二百三十四.
                outputStr.append(numberToChinese(tempNum));
            }
        }
        return outputStr.toString();
    }
}
