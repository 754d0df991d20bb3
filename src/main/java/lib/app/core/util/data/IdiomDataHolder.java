package lib.app.core.util.data;

/**
 * The idiom chain and the candidate characters of the idiom game, loaded once by MainActivity.
 * idioms[i + 1] follows idioms[i] in the chain.
 */
public class IdiomDataHolder {
    public static IdiomDataHolder instance;

    public String[] idioms;
    public String[] singleWords;
}
