/*
 * Timer task that records the session's timer count when created and passes that count back to
 * Session.runTimer each time it fires.
 */
package b;

public final class PollTask extends java.util.TimerTask {

    public final void run() {
        Session.runTimer(owner, count);
    }

    public PollTask(Session session) {
        this.owner = session;
        count = Session.timerCount(this.owner);
    }

    private final Session owner;
    public int count;
}
