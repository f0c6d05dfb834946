package meldedex;

/**
 * Holds the competition being edited. There is none until one is set.
 */
public class CompetitionEditor {

  private Competition competition;

  /**
   * The current competition, null until one is set
   */
  public Competition getCompetition() {
    return competition;
  }

  /**
   * Makes the given competition the current one
   */
  public void setCompetition(Competition competition) {
    this.competition = competition;
  }
}
