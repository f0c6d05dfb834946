package meldedex;

/**
 * A competition, as far as the tasks need it: whether its flight times are shown in seconds.
 */
public class Competition {

  private boolean useSecondsForFlightTimes;

  /**
   * True if flight times are shown in seconds only, false for minutes:seconds
   */
  public boolean isUseSecondsForFlightTimes() {
    return useSecondsForFlightTimes;
  }

  /**
   * Shows flight times in seconds only when true, in minutes:seconds when false
   */
  public void setUseSecondsForFlightTimes(boolean useSecondsForFlightTimes) {
    this.useSecondsForFlightTimes = useSecondsForFlightTimes;
  }
}
