package zaltatix.games.worke.model.engine;

import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class to contain temporary data from files that are being scanned.
 *
 */
public class FileData
{
  
  /*
   * Main data used to compute individual state results and
   * to form the accumulated results for each file.
   */
  /**
   * Evaluated M-value.
   */
  protected double m_value;
  /**
   * Evaluated I-value.
   */
  protected double i_value;
  /**
   * Evaluated L-value.
   */
  protected double l_value;
  /**
   * Evaluated A-value.
   */
  protected double a_value;
  /**
   * Words sum in characters (word length).
   */
  public long chars_sum;
  /**
   * Count of non-zero characters read from the file.
   */
  public long nvl_chars;
  /**
   * Total words count.
   */
  public long word_count;
  /**
   * Average word length
   */
  public float avg_word;
  /**
   * Total words weight.
   */
  public long words_weight;
  /**
   * Total digits count.
   */
  public long digit_count;
  /**
   * Number of distances counted between line break characters.
   */
  public long delta_count;
  /**
   * Total distance between matching line break characters.
   */
  public long delta_sum;
  /**
   * Sum of the squared distances between line break characters.
   */
  public long square_sum;
  /**
   * Delta average.
   */
  public float avg_delta;
  /**
   * Delta mean square error.
   */
  public float mse_delta;
  /**
   * Number of whitespace-separated tokens in which p_name is found; it is the numerator of the
   * I-value, with word_count as the denominator.
   */
  public long name_sum;
  protected String file_name;
  
  /**
   * Only carriage return (13) ends a line for countDigits. A line feed (10) is an ordinary byte,
   * so text with LF-only line ends produces no deltas.
   */
  public static final byte rhythm_char = 13; // ENTER character

  /**
   * Word patterns used to split the file into words. A word is conceptualized as a group of
   * letters separated by one or more whitespaces.
   * The alphabet only contains english characters and can be expanded to include
   * other languages if necessary.
   */
  public static final Pattern p_space =
    Pattern.compile("(\\s)+");

  /**
   * The intersection with [^\W] keeps only ASCII letters. Digits, underscore and any other
   * character end a letter run.
   */
  public static final Pattern p_word =
    Pattern.compile("([a-zA-Z&&[^\\W]])+");

  protected Pattern p_name;

  protected static final String leadingName = "FileData - ";

  /**
   * Sets the file name to be searched for.
   *
   * @param fileName
   * The name used as the pattern for name occurrences
   */
  public FileData (String fileName)
  {
    file_name = fileName;
    // The file name is matched literally, so characters such as '.', '+' or '[' are plain text.
    p_name = Pattern.compile(Pattern.quote(fileName));
  }

  /**
   * Counts all word occurrences from a given String block. First splits the block into
   * String tokens separated by the whitespace pattern and then finds the letter
   * patterns that define a word.
   * Only the words truly found are added to the char accumulators.
   * <p>
   * Since reading the file in blocks, begin and end words can be created in unexpected
   * ways. The word seen is only accounted when its finding attempt hits the end of
   * the String.
   * 
   * @param text
   * A String containing a sequence of characters
   * @return
   * The total number of words counted so far
   */
  public long countWords (String text)
  {
    //Main splitting and matching operation
    String[] tokens = p_space.split(text); // divides the given text into String tokens by whitespaces
    // Text that starts with whitespace yields an empty first token, which matches neither pattern.
    for (String current : tokens)
    {
      Matcher m = p_word.matcher(current); // find words in current token
      // hitEnd is true only when the first letter run reaches the end of the token. "ab" and "1ab"
      // count; "ab," and "ab1cd" do not.
      if (m.find()) // if a word was found
	if (m.hitEnd()) // it must reach the end of token to be valid
	{
	  word_count ++; // count words sum
	  // The whole token length is added, including leading non-letters, so "1ab" adds 3.
	  chars_sum += current.length(); // add the word's char length to accumulator
	}

      // This check runs for every token, whether or not it counted as a word, and adds at most one
      // per token.
      if (p_name.matcher(current).find())
	name_sum ++;
    }
    return word_count;
  }

  /**
   * Counts all digit appearances in a given byte array, together with the
   * non-zero characters and the distances between line breaks.
   *
   * @param drops
   * The bytes to be scanned
   * @return
   * The total number of digits counted so far
   */
  public long countDigits (byte[] drops)
  {
    // The anchor is reset on each call, so distances never span two blocks and the first CR of
    // every block only sets the anchor.
    int last_enter = 0;
    for (int i=0; i < drops.length; i++)
    {
      if (drops[i] != 0)
      {
	nvl_chars ++; // increases the total non-zero characters count
      }
      // ASCII '0' to '9'.
      if (drops[i] >= 48 && drops[i] <= 57) // counts digit occurrences
	digit_count ++;
      if (drops[i] == rhythm_char) // character, known as ENTER, that defines the line end
      {
	int delta = i - last_enter;
	// Delta includes the CR itself, so CRs at 2 and 5 give 3. last_enter > 0 skips the first CR,
	// and a CR at index 0 leaves the anchor at 0. delta > 1 skips back-to-back CRs.
	if (last_enter > 0 && delta > 1) // ignores the first line found and also empty lines
	{
	  delta_count ++;
	  delta_sum += delta; // counts the characters between enters
	  // The product is an int. With the 1024-byte blocks FileManager passes, delta stays below
	  // 1024, so it cannot overflow.
	  square_sum += delta * delta; // counts to mean square sum
	}
	last_enter = i;
      }
    }

    return digit_count;
  }


  /**
   * Returns the total amount of characters of the words found in the target
   * file, except whitespaces between words.
   *
   * @return
   * The total char count
   */
  public long getCharsCount ()
  {
    return chars_sum;
  }

  /**
   * Returns the total amount of non-zero characters read from the file.
   * This is used to define the L-value, computed as the total
   * weight of all words found in the file, divided by the total written
   * characters.
   *
   * @return
   * The number of non-zero characters in the file.
   */
  public long getNvlCharsCount ()
  {
    return nvl_chars;
  }

  /**
   * Returns the total amount of words in the file
   *
   * @return
   * The number of words
   */
  public long getWordsCount ()
  {
    return word_count;
  }

  /**
   * Returns the total amount of digits in the file
   *
   * @return
   * The number of digits
   */
  public long getDigitsCount ()
  {
    return digit_count;
  }

  /**
   * Returns the total amount of occurrences of a name. It is used to
   * compute the I-value.
   *
   * @return
   * The number of occurrences of a name.
   */
  public long getNameCount ()
  {
    return name_sum;
  }

  /**
   * Returns the average word length of the words found in the file.
   * <p>
   * Results are collected by accumulating words and characters and then dividing
   * by the amount of words found.
   *
   * @see getWordsCount()
   * @see getCharsCount()
   * @return
   * The average word length in a given file.
   */
  public float getAverageWord ()
  {
    // Float copies avoid integer division.
    float chars = chars_sum;
    float words = word_count;
    // With no words, avg_word keeps its previous value, which is 0 on a fresh object.
    if (word_count>0)
      avg_word = chars / words;
    return avg_word;
  }

  /**
   * Returns the total weight of all words found in the file.
   * <p>
   * If the average word length was not computed yet, it is computed first.
   * This method then multiplies the average (a float) by the total word
   * count, giving the total weight of all words.
   *
   * @see getAverageWord()
   * @see getCharsCount()
   * @return
   * The total word weight in a given file after performing the
   * average word computation.
   */
  public long getWordsWeight ()
  {
    // A zero average triggers the computation, so callers need not call getAverageWord first.
    if (avg_word == 0)
    {
      getAverageWord();
    }
    // The float product is truncated toward zero: 7 words of average 4.5 give 31.
    words_weight = (long) (word_count * avg_word);
    return words_weight;
  }

  /**
   * Computes the average distance between line break characters.
   *
   * @see countDigits(byte[])
   * @return
   * The computed delta average, or its previous value if no delta was counted.
   */
  public float getAverageDelta ()
  {
    float sum = delta_sum;
    float count = delta_count;
    if (delta_count > 0)
      avg_delta = sum / count;
    return avg_delta;
  }

  /**
   * Root of the summed squared deviations (square_sum - n*avg^2), not divided by delta_count. For
   * deltas 3 and 5, 34 - 2*4*4 = 2, giving about 1.414. Once non-zero the value is kept, so later
   * calls return the stored value even after more counting.
   */
  public float getDeltaMSE ()
  {
      if (avg_delta == 0) getAverageDelta();
      if (mse_delta == 0)
      {
	  double diff = square_sum - ((delta_count * avg_delta) * avg_delta);
	  // When all deltas are equal, diff is 0 or slightly negative from float rounding. mse_delta
	  // then stays 0 and is recomputed on the next call.
	  if (diff > 0)
	      mse_delta = (float) Math.sqrt(diff);
      }
      return mse_delta;
  }

  public double[] getResults ()
  {
      // This must run first, because words_weight, avg_delta and mse_delta are only set by the
      // getters it calls.
      evaluateAll();

      float delta_res;
      // avg/(avg+mse) lies in (0, 1] and is 1 when every delta is equal. Squared, avg 4 with mse
      // 1.414 gives about 0.546.
      if (avg_delta <= 0)
	  delta_res = 0;
      else
	delta_res = avg_delta / (avg_delta + mse_delta);
      m_value = delta_res * delta_res;

      i_value = Misc.normalizeLongs(name_sum, word_count);
      l_value = Misc.normalizeLongs(words_weight, nvl_chars);
      a_value = Misc.normalizeLongs(digit_count, nvl_chars);

      double[] results = { m_value, i_value, l_value, a_value };
      return results;
  }

  /**
   * The order matters: getWordsWeight reads avg_word, and getDeltaMSE reads avg_delta.
   */
  public void evaluateAll ()
  {
      getAverageWord();
      getWordsWeight();
      getAverageDelta();
      getDeltaMSE();
  }

  /**
   * CR and LF each print a newline, so a CRLF pair gives two; any other char is printed.
   */
  public void printCharSequence (CharSequence text, String finisher)
  {
    char current;
    for (int i=0; i < text.length(); i++)
    {
      current = text.charAt(i);
      switch (current)
      {
	case 13:
	  System.out.println();
	  break;
	case 10:
	  System.out.println();
	  break;
	default:
          System.out.print(""+text.charAt(i));
          break;
      }
    }
    if (finisher != null)
	System.out.print(finisher);
  }

  public StringBuffer printReport (long total_chars, int decimal_digits)
  {
    // This refreshes all four values before they are formatted. Several lines use nvl_chars as the
    // denominator; total_chars appears only in the nvl line.
    getResults();
    long total_wt = nvl_chars;
    long total_wc = word_count;

    StringBuffer results = new StringBuffer("\n");
    String lv = Misc.formatDouble(l_value, decimal_digits);
    String av = Misc.formatDouble(a_value, decimal_digits);
    String mv = Misc.formatDouble(m_value, decimal_digits);
    String iv = Misc.formatDouble(i_value, decimal_digits);
    results.append("Total words      : "+word_count+" on "+total_wt+"\n");
    results.append("Total chars      : "+chars_sum+" on "+total_wt+"\n");
    results.append("Total nvl chars  : "+nvl_chars+" on "+total_chars+"\n");
    results.append("Average word     : "+avg_word+"\n");
    results.append("Words weight     : "+words_weight+" on "+total_wt+" - ");
    results.append("L-value : "+lv+"\n");
    results.append("Total digits     : "+digit_count+" on "+total_wt+" - ");
    results.append("A-value : "+av+"\n");
    results.append("Delta sum        : "+delta_sum+"\n");
    results.append("Delta count      : "+delta_count+"\n");
    results.append("Delta squared    : "+square_sum+"\n");
    results.append("Average delta    : "+avg_delta+"\n");
    results.append("Delta M.S.E.     : "+mse_delta+" - ");
    results.append("M-value : "+mv+"\n");
    results.append("Name occurences  : "+name_sum+" on "+total_wc+" - ");
    results.append("I-value : "+iv+"\n");
    results.append("\n");
    if (Settings.VERBOSE)
    System.out.println(results.toString());
    return results;
  }

  public void printDoubleArrays (double[] external, double[] inner, long time)
  {
    StringBuffer msg = formatDoubleArrays(external, inner, time);
    if (msg != null)
	System.out.println(msg.toString());
  }

  public StringBuffer formatDoubleArrays (double[] external, double[] inner, long time)
  {
      StringBuffer msg = new StringBuffer();
      // A non-positive time omits the timing text but keeps the newline. The method never returns
      // null.
      if (time > 0)
	  msg.append("Analysis time                 : "+time+" ms");
      msg.append("\n");
      msg.append("External state results (SKE)  : ");
      for (double value : external)
	  msg.append(Misc.formatDouble(value, 3)+" ");
      msg.append("\n");
      msg.append("Inner state results    (MILA) : ");
      for (double value : inner)
	  msg.append(Misc.formatDouble(value, 3)+" ");
      msg.append("\n");
      return msg;
  }
}
