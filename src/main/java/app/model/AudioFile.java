package app.model;

/**
 * An audio file in the audio picker.
 */
public class AudioFile extends FileItem {
}
