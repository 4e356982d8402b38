public class GeneratedProblem extends DebugFlags {
  private final static String[] strings = {
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
  };

  /* data */

  private final int additionKind = 0;
  private final int multiplicationKind = 1;
  private final int percentageKind = 2;
  private int difficulty;
  private String question; // The text of the problem.
  private String answerText; // the answer in string form.
  private double answerValue; // the answer in double form
  private double tolerance = 0.0; // selectable flexibility when checking the answer

  /**
   * Changes the tolerance field to the absolute value of value.
   */
  public void setTolerance(double value) {
    tolerance = Math.abs(value);
  }

  /* (i) constructor */

  public GeneratedProblem() {
    categoryNames = new String[3];
    categoryNames[0] = strings[8];
    categoryNames[1] = strings[7];
    categoryNames[2] = strings[6];
  }

  /* other methods */

  /**
   * Changes the difficulty field to the parameter.
   */
  public void setDifficulty(int difficulty) {
    this.difficulty = difficulty;
  }

  /**
   * Returns the answer of the problem in String representation.
   */
  public String getAnswer() {
    return answerText;
  }

  /**
   * Returns the question.
   */
  public String getQuestion() {
    return question;
  }

  /**
   * The method checkAnswer. Accepts a guessed answer in string form, and
   * returns 2 if it equals the answer, 1 if it is within the tolerance, -1
   * otherwise and 0 if the guess is not a number.
   */
  public int checkAnswer(String guess) {
    // Define a range in which an estimated answer may also be correct.
    double higherCorrect = answerValue * (1 + tolerance);
    double lowerCorrect = answerValue * (1 - tolerance);
    double guessedValue; // so as not to modify answerValue

    try {
      guessedValue = Double.valueOf(guess).doubleValue();

    } catch (Exception e) {
      return 0;
    }

    if (guessedValue == answerValue) {
      return 2;
    } else if ((guessedValue <= higherCorrect && guessedValue >= lowerCorrect)) {
      return 1;
    } else {
      return -1;
    }
  }

  public String generate(int kind) {

    boolean debugFlag = debug;
    setCategory(kind);

    // With the flag set, each case also sets the topics of the later cases.
    switch (kind) {
      case additionKind:
        setTopic(11);
        if (!debugFlag) {
          break;
        }
      case multiplicationKind:
        setTopic(12);
        if (!debugFlag) {
          break;
        }
      case percentageKind:
        setTopic(135);
        break;
    }

    question = new String(strings[2]);

    if (kind == additionKind) {

      answerValue = 0; // initialisation

      for (int cnt = 0; cnt < 2 + difficulty; cnt++) {

        int l = 100 + MathExercises.getInstance().randomIndex(900); // a number of 3 digits needed
        answerValue += l;
        question += l + strings[5];
        if (debugFlag) {
          break;
        }
      }
      // drop the separator after the last number
      question = question.substring(0, question.length() - 3);
      question += "";

      answerText = "" + ((int) answerValue);

      if (!debugFlag) {
        attempts = 0;
        return question;
      }

    }

    if (kind == multiplicationKind) { // multiplication

      multiplication: {
        if (difficulty == 0) {
          int first = MathExercises.getInstance().randomInt(11, 99);
          int second = MathExercises.getInstance().randomInt(11, 99);

          answerValue = first * second;
          question += first + " " + (char) 215 + " " + second + "";

          if (!debugFlag) {
            break multiplication;
          }

        }

        if (difficulty == 1) {

          int first = MathExercises.getInstance().randomInt(11, 99);
          int second = MathExercises.getInstance().randomInt(100, 999);
          answerValue = first * second;

          if (MathExercises.getInstance().randomDouble() < 0.5)

          {
            question += first + " " + (char) 215 + " " + second + "";

            if (!debugFlag) {
              break multiplication;
            }

          }
          question += second + " " + (char) 215 + " " + first + "";

          if (!debugFlag) {
            break multiplication;
          }

        }

        int first = MathExercises.getInstance().randomInt(100, 999);
        int second = MathExercises.getInstance().randomInt(100, 999);
        answerValue = first * second;
        question += first + " " + (char) 215 + " " + second + "";
      }

      answerText = NumberFormatter.groupDigits((int) answerValue);

      if (!debugFlag) {
        attempts = 0;
        return question;
      }
    }

    if (kind == percentageKind) { // Percentages
      if (difficulty == 0) {

        int first = MathExercises.getInstance().randomInt(1, 999);
        int percentage = 5 * MathExercises.getInstance().randomInt(1, 19);
        answerValue = (double) percentage / 100 * first;
        question += percentage + strings[4]
            + first + "";
        answerText = NumberFormatter.formatFixedDecimals(answerValue,
            3);

        if (!debugFlag) {
          attempts = 0;
          return question;
        }
      }

      if (difficulty == 1) {

        int first = MathExercises.getInstance().randomInt(1, 999);

        int percentage = MathExercises.getInstance().randomInt(1, 99);
        answerValue = (double) percentage / 100 * first;
        question += percentage + strings[4]
            + first + "";
        answerText = NumberFormatter.formatFixedDecimals(answerValue,
            3);
        if (!debugFlag) {
          attempts = 0;
          return question;
        }
      }

      int first = MathExercises.getInstance().randomInt(1, 99);
      int second = MathExercises.getInstance().randomInt(11, 999);
      int third = MathExercises.getInstance().randomInt(11, 999);
      question += first + strings[0] + second + strings[5] + third
          + strings[3];
      answerValue = (double) first / 100 * (second + third);
      answerText = NumberFormatter.formatFixedDecimals(answerValue,
          3);

      if (debugFlag) {
        System.err.println(strings[1]);
        question = " ";
      }

    }

    else {
      System.err.println(strings[1]);
      question = " ";
    }

    attempts = 0;
    return question;

  }

  private static String decode(String s) {
    char[] a = s.toCharArray();
    for (int k = 0; k < a.length; k++) {
      a[k] = (char) (a[k] ^ (((k % 5) == 0) ? 96 : ((k % 5) == 1) ? 4 : ((k % 5) == 2) ? 62 : ((k % 5) == 3) ? 101 : 11));
    }
    return new String(a).intern();
  }
}
