import java.util.Arrays;

import meldedex.Competition;
import meldedex.MeldeDex;
import meldedex.Task;

/**
 * Prints the pool tasks with their score card text tips. Run after the build with
 * {@code java -cp target/classes examples/TaskPoolExample.java [seconds]}.
 */
public class TaskPoolExample {

  /**
   * Shows the tips in seconds when the first argument is "seconds", else in minutes:seconds.
   */
  public static void main(String[] args) {
    Competition competition = new Competition();
    competition.setUseSecondsForFlightTimes(args.length > 0 && args[0].equals("seconds"));
    MeldeDex.editor().setCompetition(competition);
    for (Task task : Task.taskPool) {
      System.out.println(task.getPoolIndex() + " " + task.getName() + ", flights " + task.getNumFlights() + ", window "
                         + task.getWindowTime() + " s, tips " + Arrays.toString(task.getScoreCardTextTips()));
    }
  }
}
