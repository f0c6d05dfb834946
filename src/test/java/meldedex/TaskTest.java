/*
 * Tests the shared task pool and single Task objects: the pool's entries and order, flight time
 * cut lookups, score card tips, the limit on flight slots in the constructor, and Java
 * serialization round trips. Pool entries are reached by exact name through pool() or by fixed
 * index, so the index-based checks depend on the pool's order. The tips test puts a new
 * Competition into the program's single editor, which stays shared static state for later readers
 * of MeldeDex.editor().
 */
package meldedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class TaskTest {

  /**
   * Finds the first entry with exactly this name; get() throws NoSuchElementException when no
   * entry matches, so a renamed pool task fails right here.
   */
  private static Task pool(String name) {
    return Task.taskPool.stream().filter(t -> t.getName().equals(name)).findFirst().get();
  }

  /**
   * Serializes the task into memory and reads it back as a new object. The first try block closes
   * the output stream before the bytes are read, so the whole object has been written.
   */
  private static Task saveAndRestore(Task task) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(task);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      return (Task) in.readObject();
    }
  }

  @Test
  public void poolHoldsTheStaticBlockTasksInOrder() {
    // The indexes used below are fixed, so inserting or reordering pool tasks breaks these checks.
    assertEquals(22, Task.taskPool.size());
    Task first = Task.taskPool.get(0);
    assertEquals("\"A\" - Last 5:00 in 7:00", first.toString());
    assertEquals("L1x5", first.getShortName());
    assertEquals("Last flight, 5:00 max, 7:00 window", first.getDescription());
    assertEquals(1, first.getNumFlights());
    assertEquals(420, first.getWindowTime());
    assertEquals("window_3_min_prep_7_min_working_30_sec_landing.mp3", first.getPlaylist()[1]);
    assertEquals("\"H\" - Deuce in 10:00", Task.taskPool.get(14).getName());
    assertTrue(Task.taskPool.get(7).isLadderTask());
    Task allUp5 = Task.taskPool.get(6);
    // For this all-up task the playlist holds one entry more than its number of flights.
    assertEquals(allUp5.getNumFlights() + 1, allUp5.getPlaylist().length);

    Task deuce = Task.taskPool.get(15);
    assertEquals("\"H\" - Deuce in 7:00", deuce.getName());
    assertTrue(deuce.isShortestFlightTask());
    assertEquals("window_3_min_prep_7_min_working_30_sec_landing.mp3", deuce.getPlaylist()[1]);

    Task ales = Task.taskPool.get(16);
    assertEquals("ALES/TD - 7:00 max", ales.getName());
    assertArrayEquals(new String[]{"Max\n7:00", "Landing"}, ales.getFlightTimesColumnTitles());
    // ALES scores landing apart from flight time, while F5J below has a landing score that is not
    // kept separate.
    assertTrue(ales.hasLandingScore() && ales.isLandingScoredSeparately() && !ales.isF5Jtask());

    Task f5j = Task.taskPool.get(20);
    assertEquals("F5J - 15:00 window", f5j.getName());
    assertTrue(f5j.hasLandingScore() && f5j.isF5Jtask() && !f5j.isLandingScoredSeparately());

    Task speed = Task.taskPool.get(21);
    assertEquals("F3B speed", speed.getName());
    assertTrue(speed.isSpeedTask());
    // The speed task has neither a playlist nor flight time column titles.
    assertNull(speed.getPlaylist());
    assertNull(speed.getFlightTimesColumnTitles());
  }

  @Test
  public void flightCutsAreZeroWhereUndefinedOrPastTheEnd() {
    Task ladder = pool("\"D\" - Ladder +15 sec");
    assertEquals(60, ladder.getMaxTimeCut(2));
    assertEquals(60, ladder.getMinTimeCut(2));
    // Asking for slot 7, past the ladder's last flight, yields 0 instead of throwing.
    assertEquals(0, ladder.getMaxTimeCut(7));
    assertEquals(0, ladder.getMinTimeCut(7));
    Task g = pool("\"G\" - Best 5 x 2:00");
    assertEquals(120, g.getMaxTimeCut(4));
    // Task G defines max cuts, but its min cut reads 0.
    assertEquals(0, g.getMinTimeCut(0));
    assertEquals(0, pool("\"E\" - Poker").getMaxTimeCut(0));
  }

  @Test
  public void scoreCardTipsFollowTheCompetitionsSecondsSetting() {
    // A fresh Competition starts with seconds off, so any setting left by earlier code has no
    // effect here.
    Competition competition = new Competition();
    MeldeDex.editor().setCompetition(competition);
    Task g = pool("\"G\" - Best 5 x 2:00");
    Task poker = pool("\"E\" - Poker");
    Task speed = pool("F3B speed");
    assertEquals("Max=2:00", g.getScoreCardTextTips()[0]);
    competition.setUseSecondsForFlightTimes(true);
    // The same 2:00 max shows as 120 once seconds are on, which shows that tips are built when
    // read rather than stored.
    assertEquals("Max=120", g.getScoreCardTextTips()[0]);
    assertEquals("Target #1", poker.getScoreCardTextTips()[0]);
    assertEquals("Flight #2", pool("\"H\" - Deuce in 7:00").getScoreCardTextTips()[1]);
    // Tasks without tips, such as speed, give null instead of an empty array.
    assertNull(speed.getScoreCardTextTips());
  }

  @Test
  public void ownTaskKeepsItsValuesAndRefusesMoreThanTwentySlots() {
    // Two slots with max cuts of 90 and 150 seconds, min cuts of 30 and 0, and a 480 second
    // window.
    Task own = new Task("Own", "Own", "Two flights", new int[]{90, 150}, new int[]{30, 0}, 480, false, false,
                        new String[]{"Max=1:30", "Max=2:30"}, null, null, null, false, false, false, false);
    assertEquals(2, own.getNumFlights());
    assertEquals(150, own.getMaxTimeCut(1));
    assertEquals(30, own.getMinTimeCut(0));
    assertEquals(480, own.getWindowTime());
    assertFalse(own.isSpeedTask());
    // Exactly MAX_FLIGHT_TIMES slots is accepted, while 21 is refused; the test name treats the
    // limit as twenty.
    new Task("Twenty", "20", "", new int[Task.MAX_FLIGHT_TIMES], null, 0, false, false, null, null, null, null, false,
             false, false, false);
    assertThrows(IllegalArgumentException.class, () -> new Task("Too many", "21", "", new int[21], null, 0, false,
                                                                false, null, null, null, null, false, false, false,
                                                                false));
  }

  @Test
  public void savedTaskReadsBackWithTheSameValues() throws Exception {
    Task ales = pool("ALES/TD - 10:00 max");
    Task restored = saveAndRestore(ales);
    assertNotSame(ales, restored);
    assertEquals(ales.getName(), restored.getName());
    assertEquals(ales.getShortName(), restored.getShortName());
    // 600 seconds is the 10:00 max of this ALES task.
    assertEquals(600, restored.getMaxTimeCut(0));
    assertEquals(2, restored.getNumFlights());
    assertArrayEquals(ales.getPlaylist(), restored.getPlaylist());
    assertArrayEquals(ales.getFlightTimesColumnTitles(), restored.getFlightTimesColumnTitles());
    assertTrue(restored.isLandingScoredSeparately());
  }

  @Test
  public void poolIndexFindsTheEntryAlsoAfterRestore() throws Exception {
    for (int i = 0; i < Task.taskPool.size(); i++) {
      assertEquals(i, Task.taskPool.get(i).getPoolIndex());
    }
    Task deuce = Task.taskPool.get(15);
    // The pool index survives serialization, so the restored copy maps back to the same pool
    // instance.
    assertSame(deuce, Task.taskPool.get(saveAndRestore(deuce).getPoolIndex()));
  }
}
