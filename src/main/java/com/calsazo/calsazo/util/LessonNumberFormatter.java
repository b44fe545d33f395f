package com.calsazo.calsazo.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic over doubles, string-to-number parsing with fallbacks, and conversion of
 * longs to Chinese numerals.
 */
public class LessonNumberFormatter {
  private static final int DIVIDE_SCALE = 10;

  /**
   * 提供（相对）精确的加法运算。
   *
   * @param v1 被加数
   * @param v2 加数
   * @return 两个参数的和
   */
  public static double add2(double v1, double v2) {
    // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1: add2(0.1,
    // 0.2) is 0.3, whereas 0.1 + 0.2 is 0.30000000000000004.
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  /**
   * 提供（相对）精确的减法运算。
   *
   * @param v1 被减数
   * @param v2 减数
   * @return 两个参数的差
   */

  public static double subtract2(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  /**
   * 提供（相对）精确的乘法运算。
   *
   * @param v1 被乘数
   * @param v2 乘数
   * @return 两个参数的积
   */

  public static double multiply2(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    // multiply2(1.1, 3) returns 3.3, whereas plain 1.1 * 3 gives 3.3000000000000003.
    return b1.multiply(b2).doubleValue();
  }

  /**
   * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
   * 定精度，以后的数字四舍五入。
   *
   * @param v1 被除数
   * @param v2 除数
   *
   * @return 两个参数的商
   */

  public static double divide2(double v1, double v2) {
    // Ten decimal places, rounded half up: divide2(1, 3) is 0.3333333333. A zero divisor makes
    // BigDecimal throw ArithmeticException.
    return divideScaled(v1, v2, DIVIDE_SCALE);
  }

  /**
   * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
   * 定精度，以后的数字四舍五入。
   *
   * @param v1 被除数
   * @param v2 除数
   * @param scale 表示表示需要精确到小数点以后几位。
   *
   * @return 两个参数的商
   */
  public static double divideScaled(double v1, double v2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException("The scale must be a positive integer or zero");
    }
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * 提供精确的小数位四舍五入处理。
   *
   * @param v 需要四舍五入的数字
   * @param scale 小数点后保留几位
   *
   * @return 四舍五入后的结果
   */
  public static double round(double v, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException("The scale must be a positive integer or zero");
    }
    BigDecimal b = new BigDecimal(Double.toString(v));
    BigDecimal one = new BigDecimal("1");
    // Dividing by one only applies the scale: round(2.345, 2) gives 2.35.
    return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * 类型转换: String to int
   */
  public static int toInt(String str) {
    // Null or non-numeric input returns 0, which cannot be told apart from a parsed "0". The other
    // parsers below follow the same rule with their own fallback.
    int v = 0;
    try {
      v = Integer.parseInt(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /**
   * 类型转换: String to int（转换失败，返回使用者指定的默认值）
   * @param str 需要转换的String
   * @param defaultValue 转换失败时返回的默认值
   */
  public static int toIntOrDefault(String str, int defaultValue) {
    int v = defaultValue;
    try {
      v = Integer.parseInt(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /**
   * 类型转换: String to long
   */
  public static long toLong(String str) {
    long v = 0L;
    try {
      v = Long.parseLong(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /**
   * 类型转换: String to float
   */
  public static float toFloat(String str) {
    float v = 0f;
    try {
      v = Float.parseFloat(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /**
   * 类型转换: String to double
   */
  public static double toDouble(String str) {
    double v = 0D;
    try {
      v = Double.parseDouble(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  // 中文数字-普通
  private final static char[] DIGITS = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };
  // 中文数字-大写
  private final static char[] CAPITAL_DIGITS = { '零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖' };
  // 数字单位：个十百千
  private final static String[] SMALL_UNITS = { "", "十", "百", "千" };
  // 数字单位：万亿兆
  private final static String[] BIG_UNITS = { "", "万", "亿", "兆" };


  /**
   * 数字转换成相应的汉字形式。
   *
   * @param number 需要转换的数字
   * @param capital 转化成大写
   */
  public static String toChinese(long number, boolean capital) {
    // The number must not be negative, because the '-' character reaches parseInt and throws
    // NumberFormatException. Examples: 105 gives 一百零五, 110 gives 一百一十, and 10000 gives 一万.
    char[] mDigits = (capital) ? CAPITAL_DIGITS : DIGITS;
    if (number == 0) {
      return String.valueOf(mDigits[0]);
    }
    String numStr = String.valueOf(number);
    char[] valueChars = numStr.toCharArray();
    int len = numStr.length();

    StringBuffer sb = new StringBuffer();
    int zeroCount = 0;
    for (int i = 0; i < len; i++) {
      int n = Integer.parseInt(String.valueOf(valueChars[i]));
      int m = len - i - 1; // 权重
      int index = m % 4; // 单位位置
      if (n == 0) {
        // A run of zeros emits a single 零 before the next non-zero digit. Inside a run, only group
        // boundaries emit a unit.
        zeroCount++;
        if (index == 0 && zeroCount < 4) { // 每4位清零，并追加大单位
          sb.append(getBigUnit(m));
        } else if (m % 8 == 0 && zeroCount < 8) { // 每8位
          sb.append(getBigUnit(m));
        } else {
          continue;
        }
      } else {
        if (zeroCount > 0) {
          sb.append(mDigits[0]);
        }
        if (index == 0) { // 每4位追加大单位
          sb.append(mDigits[n] + SMALL_UNITS[index] + getBigUnit(m));
        } else if (index == 1 && i == 0 && n == 1) { // 十位时，若只有1位，则省略十位上的一的书写，即简写为几十
          sb.append(SMALL_UNITS[index]);
        } else { // 其他情况，正常追加中文字符和单位
          sb.append(mDigits[n] + SMALL_UNITS[index]);
        }
      }
      zeroCount = 0;
    }
    return sb.toString();
  }

  /**
   * 数字转换成相应的汉字形式。
   *
   * @param number 需要转换的数字
   */
  public static String toChinese(long number) {
    return toChinese(number, false);
  }

  /**
   * int类型的数字转换成相应的汉字形式。
   *
   * @param number 需要转换的数字
   * @param capital 转化成大写
   */
  public static String toChinese(int number, boolean capital) {
    return toChinese((long) number, capital);
  }

  /**
   * int类型的数字转换成相应的汉字形式。
   *
   * @param number 需要转换的数字
   */
  public static String toChinese(int number) {
    return toChinese(number, false);
  }

  private static String getBigUnit(int index) {
    // m from 4 to 7 and from 12 to 15 takes 万. Multiples of 8 append 亿 (m 8) or 兆 (m 16). A long
    // has at most 19 digits, so m stays at or below 18 and this index stays within BIG_UNITS.
    String result = BIG_UNITS[(index / 4) % 2];
    if (index % 8 == 0 && index > 0) {
      result += BIG_UNITS[index / 8 + 1];
    }
    return result;
  }
}
