/*
 * Compares by subtracting scores, o2 minus o1: an object scoring 7 sorts before one scoring 3,
 * since 3 - 7 = -4.
 */
package ads.internal;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Orders objects by descending score.
 */
public final class ScoreComparator implements Comparator {

  public final Scorer scorer;

  public ScoreComparator(Scorer scorer) {
    this.scorer = scorer;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    Scorer scorer = this.scorer;
    Pattern pattern = ScoreRules.PATTERN;
    return scorer.score(o2) - scorer.score(o1);
  }
}
