package common.util.text.strings;

/** String helper of the binder mapper's error messages: the prefix followed by the value. */
public final class FormatUtils {
  private FormatUtils() {
  }

  public static String format(String prefix, Object value) {
    // Java string concatenation turns a null value into the text "null".
    return prefix + value;
  }
}
