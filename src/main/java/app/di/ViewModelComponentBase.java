package app.di;

/**
 * ViewModelComponentImpl extends this and returns the view-model provider map from a().
 */
public abstract class ViewModelComponentBase implements lg.a_2, jg.c_2.a_2 {
}
