package app.ad;

/**
 * EventBus message: 1 VIP bought, 2 collection changed, 4 bought from a word page (data is the
 * word), 5 ads initialised, 6/7 foreground/background, 8/9 game answer right/wrong.
 */
public class MessageEvent {
    public int type;
    public String data;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
