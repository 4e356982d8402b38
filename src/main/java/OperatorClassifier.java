import java.util.Vector;

/**
 * The class OperatorClassifier classifies a problem according to its
 * complexity.
 * 
 * It performs boolean checks on the problem to find what exactly the problem is
 * doing, some of them case-insensitive.
 */

public class OperatorClassifier {

  public final static String[] primaryStrings = {
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),

      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),

      xorToString(toXorChars("")),
      xorToString(toXorChars("")),

      xorToString(toXorChars("")) };
  public final static String[] secondaryStrings = {
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
  };

  private final static String[] delimiters = {
      xorToString(toXorChars("")),
      xorToString(toXorChars("")) };

  /* (i) constructor method */

  public OperatorClassifier() {
  }

  /* (ii) classification method */

  /**
   * Returns a code for the problem depending on whether it contains a number
   * enclosed by the delimiters, either of the tokens and operator symbols.
   */
  public static int classify(String problem) {
    boolean debugFlag = DebugFlags.debug;

    int type = -1;

    if (containsNumberTag(problem)) {

      if (containsToken(problem)) {
        if (isSimpleRelation(problem)) {
          type = 4;
        } else {
          type = 3;
        }
        if (!debugFlag) return type;
      }

      if (isSimpleRelation(problem)) {
        type = 5;
      } else {
        type = 1;
      }
      if (!debugFlag) return type;

    }

    if (containsToken(problem)) {

      type = 2;

    } else {
      type = 0;
    }
    return type;
  }

  /**
   * Returns whether the string contains an integer enclosed by the two
   * delimiters.
   */
  private static boolean containsNumberTag(String problem) {
    boolean debugFlag = DebugFlags.debug;

    boolean contains = false;

    if (problem.indexOf(delimiters[0]) == -1) {
      return false;
    }

    int begin = problem.indexOf(delimiters[0]);
    int end = problem.indexOf(delimiters[1], begin);

    while (begin != -1 && end != -1 && contains == false) {

      String candidate = problem.substring(begin + delimiters[0].length(), end);

      try {
        Integer.parseInt(candidate);
        contains = true;
      } catch (NumberFormatException e) {
        contains = false;
      }

      begin = problem.indexOf(delimiters[0], end);
      end = problem.indexOf(delimiters[1], begin);
      if (debugFlag) break;
    }

    return contains;
  }

  /**
   * Returns whether the math expression contained in the string is a simple
   * relation or not.
   */
  private static boolean isSimpleRelation(String problem) {
    if (!hasOperatorSymbol(problem)) {
      return true;
    } else {
      if (problem.indexOf("") == 1) {
        return false;
      } else if (!allMarkersPaired(problem)) {

        boolean isFractionalInequality = hasOperatorSymbol(problem.substring(problem.indexOf("") + 1)) || hasOperatorSymbol(problem.substring(0, problem.indexOf("")));

        if (isFractionalInequality) {
          return false;
        } else {
          String firstHalf = problem.substring(0, problem.indexOf(""));
          if (firstHalf.indexOf(delimiters[0]) == -1) {
            return true;
          } else {
            return false;
          }
        }

      } else {
        // Checking for other operators
        return (problem.indexOf('+') == -1 && problem.indexOf(215) == -1 && problem.indexOf(247) == -1);
      }
    }

  }

  /**
   * Helper method of isSimpleRelation(). Used to determine whether every marker
   * character is enclosed by the delimiters.
   */
  private static boolean allMarkersPaired(String problem) {
    boolean debugFlag = DebugFlags.debug;

    // Create a vector of the position of all the marker characters.
    // The reason for this is to be able to index them again and again.
    Vector markerPositions = new Vector();
    int begin = 0;
    int end = 0;
    // add the position of each of them to the vector
    while (begin != -1) {
      end = problem.indexOf("", begin);
      if (end != -1) {
        markerPositions.addElement(new Integer(end));
        begin = (end + 1 < problem.length()) ? end + 1 : -1;
      } else
        begin = -1;
      if (debugFlag) break;
    }

    // Check every marker position.
    boolean allPaired = true;
    for (int i = 0; i < markerPositions.size(); i++) {
      int markerPosition = ((Integer) markerPositions.elementAt(i)).intValue();
      if (!isMarkerAt(markerPosition, problem)) {
        allPaired = false;
      }
      if (debugFlag) break;
    }

    return allPaired;
  }

  /**
   * Helper of allMarkersPaired(); returns true if a character in position index
   * is preceded by the string in the delimiters[0] field and followed by the
   * string in the delimiters[1] field, ignoring case.
   */
  private static boolean isMarkerAt(int index, String problem) {
    // The first and last bytes have no space for pairs. If this happens boolean is
    // false
    if (index < delimiters[0].length() || index > problem.length() - 1 - (delimiters[1].length())) {
      return false;
    }

    // Extract positions:
    int beforeBegin = index - delimiters[0].length();
    int beforeEnd = index;
    int afterBegin = index + 1;
    int afterEnd = index + delimiters[1].length() + 1;

    String first = problem.substring(beforeBegin, beforeEnd);
    String second = problem.substring(afterBegin, afterEnd);

    // Checking that they equal the delimiters.
    if (first.equalsIgnoreCase(delimiters[0]) && second.equalsIgnoreCase(delimiters[1])) {
      return true;
    }

    return false;
  }

  /**
   * Returns whether the string contains any operator symbols. This is useful when
   * deciding whether a problem is on arithmetic, inequalities, etc.
   */
  private static boolean hasOperatorSymbol(String problem) {

    if (problem.indexOf("") == -1
        && problem.indexOf("") == -1
        && problem.indexOf(215) == -1 // times
        && problem.indexOf(247) == -1) { // divide
      return false;
    } else {
      return true;
    }
  }

  /**
   * Returns whether the string contains either of two fixed tokens.
   */
  private static boolean containsToken(String problem) {

    if (problem.indexOf("") == -1 && problem.indexOf("") == -1) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Returns the integer code for the type of a problem as determined by
   * classify().
   */
  public static int codeFor(String problem) {
    int code = 0;

    int classifierInt = classify(problem);

    switch (classifierInt) {
      case 0:
        code = 104;
        break;
      case 1:
        code = 105;
        break;
      case 2:
        code = 106;
        break;
      case 3:
        code = 107;
        break;
      case 4:
        code = 108;
        break;
      case 5:
        code = 109;
        break;
    }

    return code;
  }

  private static char[] toXorChars(String s) {
    char[] a = s.toCharArray();
    if (a.length == 1) a[0] ^= 32;
    return a;
  }

  private static String xorToString(char[] a) {
    for (int k = 0; k < a.length; k++) {
      a[k] = (char) (a[k] ^ (((k % 5) == 0) ? 0x12 : ((k % 5) == 1) ? 0x43 : ((k % 5) == 2) ? 0x66 : ((k % 5) == 3) ? 0x31 : 0x20));
    }
    final String out = new String(a).intern();
    return out;
  }

}
