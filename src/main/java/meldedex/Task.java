/*
 * Holds the fixed catalogue of competition tasks as Task objects, built once in a static
 * initializer and kept in the shared list taskPool in a fixed order. Each Task records per-flight
 * maximum and optional minimum cut times in seconds, the round window length, score card tip texts
 * in minutes:seconds and seconds-only forms, audio file names, extra column titles, and flags for
 * speed, ladder, landing, shortest-flight and F5J scoring. The constructor stamps each task with
 * the pool size at the moment it runs, so getPoolIndex matches the task's place in taskPool only
 * when each task is added right after it is built. The getters expose this data. getMaxTimeCut and
 * getMinTimeCut return 0 past the end of their arrays, and getScoreCardTextTips picks the tip set
 * from the current competition's seconds setting.
 */
package meldedex;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * Stores the fixed tasks used for F3K competitions
 * 
 */
public class Task implements Serializable, AudioConstants {

  /**
   * Java serialization version id; keeping it fixed lets streams written with the same id be read
   * back into this class.
   */
  private static final long serialVersionUID = 1L;
  /** Max number of flight times allowed */
  public static final int MAX_FLIGHT_TIMES = 20;
  /**
   * Position of this task in taskPool, set once by the constructor from the pool size and returned
   * by getPoolIndex.
   */
  private int fIndex;
  /**
   * Always equals maxTimes.length, so it also counts the extra slots of the ALES and F5J tasks,
   * e.g. 3 for F5J (Time, Altitude, Landing).
   */
  private int numFlights;
  // Names of task: name, short name and description
  private String name, shortName, longName;

  /**
   * Per-slot maximum in seconds, indexed from 0; slots without a cut hold 0, as in Poker, Deuce
   * and F3B.
   */
  private int[] maxTimes;
  /**
   * Per-slot minimum in seconds; null for every pool task except the Ladder, where it holds the
   * same values as maxTimes.
   */
  private int[] minTimes;

  // Window time in seconds
  private int windowTime = 600;
  /**
   * Shared mutable static list filled by the static block below; a task's position here is the
   * value its getPoolIndex returns.
   */
  public static ArrayList<Task> taskPool = new ArrayList<Task>();
  /**
   * The only pool task with this set has one zero slot and null tips, playlist and column titles.
   */
  private boolean isSpeedTask; // task is F3F/F3B speed
  /**
   * Tips in minutes:seconds form, one per slot, e.g. "Max=3:00" for a 180 s cut.
   */
  private String[] scoreCardTextTips;
  /**
   * Tips for competitions that show seconds only, e.g. "Max=180"; null for Poker, Deuce, F5J and
   * F3B, and in that case getScoreCardTextTips returns scoreCardTextTips instead.
   */
  private String[] scoreCardTextTipsSecondsOnly;
  /**
   * Audio file names in play order; tasks A to J list a description file first, All Up tasks then
   * add one window file per flight, and ALES and F5J have only a window file.
   */
  private String[] playList;
  private boolean isLadderTask; // special display for ladder task
  /**
   * Non-null only for the ALES and F5J tasks, with one title per slot; ALES titles such as
   * "Max\n7:00" contain a line break.
   */
  private String[] flightTimesColumnTitles; // titles for landing scores,
                                            // penalties, etc
  private boolean hasLandingScore;
  /**
   * True for the three ALES tasks only; the F5J tasks have a landing score but leave this false.
   */
  private boolean landingScoredSeparately;
  /**
   * True for both Deuce tasks, where the lower of the two flights is the one scored.
   */
  private boolean isShortestFlightTask;
  /**
   * True only for the two F5J tasks, which are also the only ones with an Altitude column.
   */
  private boolean isF5Jtask;

  static {
    // Window 420 s (7:00) with a single 300 s slot, so numFlights is 1.
    taskPool.add(new Task("\"A\" - Last 5:00 in 7:00", "L1x5", "Last flight, 5:00 max, 7:00 window", new int[]{300},
                          null, 420, false, false, new String[]{"Max=5:00"}, new String[]{"Max=300"}, new String[]{
      "description_task_A_last_flight_7min_window.mp3", "window_3_min_prep_7_min_working_30_sec_landing.mp3"}, null,
                          false, false, false, false));
    // Same layout as the task above but with a 600 s window and the matching window audio.
    taskPool.add(new Task("\"A\" - Last 5:00 in 10:00", "L1x5", "Last flight, 5:00 max, 10:00 window", new int[]{300},
                          null, 600, false, false, new String[]{"Max=5:00"}, new String[]{"Max=300"}, new String[]{
      "description_task_A_last_flight_10min_window.mp3", "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null,
                          false, false, false, false));
    // Two 240 s slots in a 600 s window; the tips give the 4:00 cut in both display forms.
    taskPool.add(new Task("\"B\" - Last 2 x 4:00", "L2x4", "Last 2 flights, 4:00 max, 10:00 window", new int[]{240,
                                                                                                               240},
                          null, 600, false, false, new String[]{"Max=4:00", "Max=4:00"},
                          new String[]{"Max=240", "Max=240"}, new String[]{"description_task_B_last_two_4min.mp3",
                                                                            "window_3_min_prep_10_min_working_30_sec_landing.mp3"},
                          null, false, false, false, false));
    // Two 180 s slots with a 420 s window.
    taskPool.add(new Task("\"B\" - Last 2 x 3:00", "L2x3", "Last 2 flights, 3:00 max, 7:00 window", new int[]{180,
                                                                                                               180},
                          null, 420, false, false, new String[]{"Max=3:00", "Max=3:00"}, new String[]{"Max=180",
                                                                                                      "Max=180"},
                          new String[]{"description_task_B_last_two_3min.mp3",
                                       "window_3_min_prep_7_min_working_30_sec_landing.mp3"}, null, false, false,
                          false, false));

    // Task "C" for All Up rounds
    taskPool.add(new Task("\"C\" - All up 3 x 3:00", "AUp", "All up, 3 flights, 3:00 max", new int[]{180, 180, 180},
                          null, 0, false, false, new String[]{"Max=3:00", "Max=3:00", "Max=3:00"}, new String[]{
      "Max=180", "Max=180", "Max=180"}, new String[]{"description_task_C_all_up_3_flights.mp3",
                                                     // round 1
        "window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 2
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 3
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3"}, null, false, false, false, false));
    // All Up tasks pass a window time of 0; this one has four 180 s slots and a playlist of the
    // description plus one window file per flight.
    taskPool.add(new Task("\"C\" - All up 4 x 3:00", "AUp4", "All up, 4 flights, 3:00 max", new int[]{180, 180, 180,
                                                                                                      180},
                          null, 0, false, false, new String[]{"Max=3:00", "Max=3:00", "Max=3:00", "Max=3:00"},
                          new String[]{"Max=180", "Max=180", "Max=180", "Max=180"}, new String[]{
        "description_task_C_all_up_3_flights.mp3",
        // round 1
        "window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 2
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 3
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 4
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3"}, null, false, false, false, false));

    // Five 180 s slots; the playlist has six entries, the description plus five window files.
    taskPool.add(new Task("\"C\" - All up 5 x 3:00", "AUp5", "All up, 5 flights, 3:00 max", new int[]{180, 180, 180,
                                                                                                      180, 180},
                          null, 0, false, false, new String[]{"Max=3:00", "Max=3:00", "Max=3:00", "Max=3:00",
                                                              "Max=3:00"}, new String[]{"Max=180", "Max=180", "Max=180",
                                                                                        "Max=180", "Max=180"},
                          new String[]{"description_task_C_all_up_3_flights.mp3",
                                       // round 1
        "window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 2
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 3
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 4
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
        // round 5
        "window_1_min_prep_3_min_all_up_30_sec_landing.mp3"}, null, false, false, false, false));

    // maxTimes and minTimes both run from 30 to 120 in 15 s steps, so getMaxTimeCut(2) and
    // getMinTimeCut(2) both return 60. isLadderTask is true, and the seconds-only tips are bare
    // numbers such as "45".
    taskPool.add(new Task("\"D\" - Ladder +15 sec", "Lddr",
                          "Increasing times - 0:30, 0:45, 1:00, 1:15, 1:30, 1:45, 2:00, in 10:00 window", new int[]{30,
                                                                                                                   45,
                                                                                                                   60,
                                                                                                                   75,
                                                                                                                   90,
                                                                                                                   105,
                                                                                                                   120},
                          new int[]{30, 45, 60, 75, 90, 105, 120}, 600, false, true, new String[]{"0:30", "0:45",
                                                                                                  "1:00", "1:15",
                                                                                                  "1:30", "1:45",
                                                                                                  "2:00"}, new String[]{
      "30", "45", "60", "75", "90", "105", "120"}, new String[]{"description_task_D_ladder.mp3",
                                                                "window_3_min_prep_10_min_working_30_sec_landing.mp3"},
                          null, false, false, false, false));
    // new int[5] gives five zero maxima, so getMaxTimeCut returns 0 for every target while
    // numFlights is still 5.
    taskPool.add(new Task("\"E\" - Poker", "Pkr", "Poker, 5 self nominated targets, 10:00 window", new int[5], null,
                          600, false, false, new String[]{"Target #1", "Target #2", "Target #3", "Target #4",
                                                          "Target #5"}, null, new String[]{"description_task_E_poker.mp3",
                                                                                           "window_3_min_prep_10_min_poker_30_sec_landing.mp3"},
                          null, false, false, false, false));
    // Three 180 s slots for the best three flights; the six-launch limit appears only in the
    // description text, not in any field.
    taskPool.add(new Task("\"F\" - Best 3 of 6", "3of6", "Best 3 flights, 3:00 max, 6 launches only, 10:00 window",
                          new int[]{180, 180, 180}, null, 600, false, false, new String[]{"Max=3:00", "Max=3:00",
                                                                                          "Max=3:00"}, new String[]{
      "Max=180", "Max=180", "Max=180"}, new String[]{"description_task_F_3_of_6.mp3",
                                                     "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null,
                          false, false, false, false));
    // Five 120 s slots in a 600 s window.
    taskPool.add(new Task("\"G\" - Best 5 x 2:00", "5x2", "Best 5 flights, 2:00 max, 10:00 window", new int[]{120,
                                                                                                               120,
                                                                                                               120,
                                                                                                               120,
                                                                                                               120},
                          null, 600, false, false, new String[]{"Max=2:00", "Max=2:00", "Max=2:00", "Max=2:00",
                                                                "Max=2:00"}, new String[]{"Max=120", "Max=120",
                                                                                          "Max=120", "Max=120",
                                                                                          "Max=120"}, new String[]{
      "description_task_G_5x2.mp3", "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null, false, false, false,
                          false));
    // Maxima differ per slot: getMaxTimeCut(0) returns 60 and getMaxTimeCut(3) returns 240.
    taskPool.add(new Task("\"H\" - 1:00, 2:00, 3:00, 4:00", "1234",
                          "Best 4 flights, 1:00, 2:00, 3:00, 4:00 max in any order, 10:00 window", new int[]{60, 120,
                                                                                                             180, 240},
                          null, 600, false, false, new String[]{"Max=1:00", "Max=2:00", "Max=3:00", "Max=4:00"},
                          new String[]{"Max=60", "Max=120", "Max=180", "Max=240"}, new String[]{
        "description_task_H_1_2_3_4.mp3", "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null, false, false,
                          false, false));
    // A 200 s cut shows as "Max=3:20" in the minutes:seconds tips and as "Max=200" in the
    // seconds-only tips.
    taskPool.add(new Task("\"I\" - Best 3 x 200s", "3200", "Best 3 flights, 200s (3:20) max, 10:00 window", new int[]{200,
                                                                                                                     200,
                                                                                                                     200},
                          null, 600, false, false, new String[]{"Max=3:20", "Max=3:20", "Max=3:20"}, new String[]{
      "Max=200", "Max=200", "Max=200"}, new String[]{"description_task_I_3x200s.mp3",
                                                     "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null,
                          false, false, false, false));
    // Three 180 s slots in a 600 s window.
    taskPool.add(new Task("\"J\" - Last 3 x 3:00", "L3x3", "Last 3 flights, 3:00 max, 10:00 window", new int[]{180, 180,
                                                                                                               180},
                          null, 600, false, false, new String[]{"Max=3:00", "Max=3:00", "Max=3:00"}, new String[]{
      "Max=180", "Max=180", "Max=180"}, new String[]{"description_task_J_last_three_3min.mp3",
                                                     "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null,
                          false, false, false, false));

    // Deuce tasks: the lowest of 2 flights is scored
    taskPool.add(new Task("\"H\" - Deuce in 10:00", "Deuce", "Deuce - Lowest flight of 2 flights, 10:00 window",
                          new int[2], null, 600, false, false, new String[]{"Flight #1", "Flight #2"}, null,
                          new String[]{"description_task_H_lowest_flight_10min_window.mp3",
                                       "window_3_min_prep_10_min_working_30_sec_landing.mp3"}, null, false, false,
                          true, false));
    // Same as the 10:00 Deuce but with a 420 s window; both Deuce tasks share the short name
    // "Deuce".
    taskPool.add(new Task("\"H\" - Deuce in 7:00", "Deuce", "Deuce - Lowest flight of 2 flights, 7:00 window", new int[2],
                          null, 420, false, false, new String[]{"Flight #1", "Flight #2"}, null, new String[]{
        "description_task_H_lowest_flight_7min_window.mp3", "window_3_min_prep_7_min_working_30_sec_landing.mp3"},
                          null, false, false, true, false));

    // ALES rounds
    taskPool.add(new Task("ALES/TD - 7:00 max", "7:00",
                          "ALES/TD - Normalized duration, landing scored separately, 7:00 maximum", new int[]{420, 0},
                          null, 0, false, false, new String[]{"Max=7:00", "Landing"}, new String[]{"Max=420", "Landing"},
                          new String[]{"window_3_min_prep_7_min_ALES_30_sec_landing.mp3"}, new String[]{"Max\n7:00",
                                                                                                        "Landing"},
                          true, true, false, false));

    // Slot 0 holds the 600 s maximum and slot 1 is a zero placeholder for the landing, so
    // numFlights is 2; hasLandingScore and landingScoredSeparately are both true.
    taskPool.add(new Task("ALES/TD - 10:00 max", "10:00",
                          "ALES/TD - Normalized duration, landing scored separately, 10:00 maximum", new int[]{600, 0},
                          null, 0, false, false, new String[]{"Max=10:00", "Landing"}, new String[]{"Max=600", "Landing"},
                          new String[]{"window_3_min_prep_10_min_ALES_30_sec_landing.mp3"}, new String[]{"Max\n10:00",
                                                                                                         "Landing"},
                          true, true, false, false));
    // 900 s maximum with the same two-slot time-plus-landing layout.
    taskPool.add(new Task("ALES/TD - 15:00 max", "15:00",
                          "ALES/TD - Normalized duration, landing scored separately, 15:00 maximum", new int[]{900, 0},
                          null, 0, false, false, new String[]{"Max=15:00", "Landing"}, new String[]{"Max=900", "Landing"},
                          new String[]{"window_3_min_prep_15_min_ALES_30_sec_landing.mp3"}, new String[]{"Max\n15:00",
                                                                                                         "Landing"},
                          true, true, false, false));

    // F5J tasks with measured launch altitude and landing
    taskPool.add(new Task("F5J - 10:00 window", "10:00",
                          "F5J duration with a measured launch and precision landing, 10:00 window", new int[]{600, 0,
                                                                                                               0},
                          null, 0, false, false, new String[]{"Time", "Altitude", "Landing"}, null, new String[]{
      "window_3_min_prep_10_min_ALES_30_sec_landing.mp3"}, new String[]{"Time", "Altitude", "Landing"}, true, false,
                          false, true));
    // Three slots: 900 s for time, then zero placeholders for altitude and landing.
    // hasLandingScore and isF5Jtask are true, and landingScoredSeparately is false.
    taskPool.add(new Task("F5J - 15:00 window", "15:00",
                          "F5J duration with a measured launch and precision landing, 15:00 window", new int[]{900, 0,
                                                                                                               0},
                          null, 0, false, false, new String[]{"Time", "Altitude", "Landing"}, null, new String[]{
      "window_3_min_prep_15_min_ALES_30_sec_landing.mp3"}, new String[]{"Time", "Altitude", "Landing"}, true, false,
                          false, true));

    // One zero slot and null tips, audio and titles, so every text getter returns null for this
    // task.
    taskPool.add(new Task("F3B speed", "F3B", "F3F/F3B type speed task", new int[1], null, 0, true, false, null, null,
                          null, null, false, false, false, false));

  }

  /**
   * Constructor for task
   * 
   * @param flightTimesColumnTitles titles for: landing scores, penalties, etc
   */
  public Task(String name, String shortName, String description, int[] maxTimes, int[] minTimes, int windowTime,
                boolean isSpeedTask, boolean isLadderTask, String[] scoreCardTextTips, String[] scoreCardTextTipsSecondsOnly,
                String[] playList, String[] flightTimesColumnTitles, boolean hasLandingScore,
                boolean landingScoredSeparately, boolean isShortestFlightTask, boolean isF5Jtask) {
    // The arguments are stored by reference without copying. maxTimes must be non-null because
    // numFlights is taken from its length; minTimes and the string arrays may be null.
    super();
    // The position that the static block's next add gives this task
    this.fIndex = taskPool.size();
    this.name = name;
    this.shortName = shortName;
    this.longName = description;
    this.maxTimes = maxTimes;
    this.minTimes = minTimes;
    this.windowTime = windowTime;
    this.isSpeedTask = isSpeedTask;
    this.isLadderTask = isLadderTask;
    // e.g. new int[]{420, 0} gives 2.
    this.numFlights = maxTimes.length;
    this.scoreCardTextTips = scoreCardTextTips;
    this.scoreCardTextTipsSecondsOnly = scoreCardTextTipsSecondsOnly;
    this.playList = playList;
    this.flightTimesColumnTitles = flightTimesColumnTitles;
    this.hasLandingScore = hasLandingScore;
    this.landingScoredSeparately = landingScoredSeparately;
    this.isShortestFlightTask = isShortestFlightTask;
    this.isF5Jtask = isF5Jtask;

    // The check runs after every field is set; a throw from inside the static block would fail
    // class initialization, so no task at all would be available.
    if (numFlights > MAX_FLIGHT_TIMES) {
      throw new IllegalArgumentException("Too many flight times " + numFlights + ". Max # flight times = "
                                          + MAX_FLIGHT_TIMES);
    }
  }

  /**
   * Only the F3B speed task returns true.
   */
  public boolean isSpeedTask() {
    return isSpeedTask;
  }

  /**
   * Only the Ladder task returns true.
   */
  public boolean isLadderTask() {
    return isLadderTask;
  }

  /**
   * Equals the pool size at construction; for pool tasks, taskPool.get(getPoolIndex()) returns
   * this same task.
   */
  public int getPoolIndex() {
    return fIndex;
  }

  /**
   * Full name of the task
   */
  public String getName() {
    return name;
  }

  /**
   * @return short name suitable for display in summary table
   */
  public String getShortName() {
    return shortName;
  }

  /**
   * A description of the task
   */
  public String getDescription() {
    return longName;
  }

  /**
   * Number of flights in the task
   */
  public int getNumFlights() {
    return numFlights;
  }

  /** Returns the task name */
  public String toString() {
    // Makes the task print as its full name wherever it is turned into a string.
    return name;
  }

  /**
   * Get the maximum time cut for a flight. Allows for tasks that require
   * different max times in different flights.
   * 
   * @param flightIndex Flight index, starting at 0
   * @return max time, zero if not defined
   */
  public int getMaxTimeCut(int flightIndex) {
    if (maxTimes == null) {
      return 0; // default to zero, not defined
    }
    // An index past the end returns 0, e.g. getMaxTimeCut(5) on a two-slot "B" task gives 0; a
    // negative index is not checked and throws ArrayIndexOutOfBoundsException.
    if (maxTimes.length <= flightIndex) {
      return 0;
    }
    return maxTimes[flightIndex];
  }

  /**
   * Get the minimum time cut for a flight. Allows for tasks that require
   * different min times -- only enabled if a # is given
   * 
   * @param flightIndex
   * @return min time required, none if zero
   */
  public int getMinTimeCut(int flightIndex) {
    // Only the Ladder sets minTimes, so every other pool task returns 0 here for any non-negative
    // index.
    if (minTimes == null) {
      return 0; // default to zero, not defined
    }
    if (minTimes.length <= flightIndex) {
      return 0;
    }
    // For the Ladder, index 6 returns 120, the same as its maximum for that slot.
    return minTimes[flightIndex];
  }

  /**
   * Window time for round in seconds
   */
  public int getWindowTime() {
    // 0 for the All Up, ALES, F5J and F3B tasks in the pool, and 420 or 600 for the others.
    return windowTime;
  }

  /**
   * Get string[] array of text to show instead of or next to the 'Tx Mx' text
   * on the score card
   * 
   * @return may be null
   */
  public String[] getScoreCardTextTips() {
    // Needs MeldeDex.editor() to have a current competition when called. Seconds-only tips are
    // used only when the competition shows seconds and the task defines them. For example, the
    // 2:00 max shows as "Max=120". Poker and Deuce pass null there, so their "Target #n" and
    // "Flight #n" texts show in both modes.
    if (MeldeDex.editor().getCompetition().isUseSecondsForFlightTimes() && scoreCardTextTipsSecondsOnly != null) {
      // We have to display maximums differently - we display time in seconds
      // not minutes:seconds so need to display secs=xxx
      return scoreCardTextTipsSecondsOnly;
    }
    // Use minutes:seconds e.g. 3:00
    return scoreCardTextTips;
  }

  /**
   * Get string[] of audio file names for the task, may be null
   */
  public String[] getPlaylist() {
    // Returns the task's own array without a copy, and pool tasks are shared, so a caller that
    // modifies it changes it for every other caller.
    return playList;
  }

  /**
   * Titles of the columns of the competition after the flight times, may be
   * null
   */
  public String[] getFlightTimesColumnTitles() {
    // Non-null only for ALES and F5J, with one title per slot, e.g. 3 titles for F5J.
    return flightTimesColumnTitles;
  }

  /**
   * Does the task involve scoring a landing score
   */
  public boolean hasLandingScore() {
    // True for the ALES and F5J tasks in the pool.
    return hasLandingScore;
  }

  /**
   * Returns true if the landing points are scored separately on the score card.
   * 
   * @return boolean
   */
  public boolean isLandingScoredSeparately() {
    // Separates ALES (true) from F5J (false), which both have a landing score.
    return landingScoredSeparately;
  }

  /**
   * This is a class of task where the shortest flight is best e.g. a Deuce
   */
  public boolean isShortestFlightTask() {
    // True only for the two Deuce tasks in the pool.
    return isShortestFlightTask;
  }

  /**
   * Is this a special measured F5J task definition which has unique score card
   * requirements?
   */
  public boolean isF5Jtask() {
    // Only the two F5J tasks return true; their three slots are Time, Altitude and Landing rather
    // than flights.
    return isF5Jtask;
  }
}
