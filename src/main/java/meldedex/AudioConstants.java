package meldedex;

/**
 * Marks the classes that take part in the audio announcements of a round. Task implements it and reads none of
 * its constants, so it holds none.
 */
public interface AudioConstants {
}
