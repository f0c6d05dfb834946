package meldedex;

/**
 * The scoring program: gives access to its one competition editor.
 */
public class MeldeDex {

  private static final CompetitionEditor EDITOR = new CompetitionEditor();

  /**
   * The program's competition editor, which holds the current competition
   */
  public static CompetitionEditor editor() {
    return EDITOR;
  }
}
