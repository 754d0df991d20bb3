package lib.text.outline.helper;

/**
 * Builds short display texts such as "赠送5次查询次数".
 */
public class TextBuilder {

    public static StringBuilder from(String text) {
        return new StringBuilder(text);
    }

    public static String concat(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }
}
