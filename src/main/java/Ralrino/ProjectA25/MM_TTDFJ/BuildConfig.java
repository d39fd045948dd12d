package Ralrino.ProjectA25.MM_TTDFJ;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
