/*
 * Callback passing the sent homework's id as a string, plus the outcome flag and message.
 */
package networking.interfaces;

public interface HomeworkSent {
    void onHomeworkSent(String homeworkId, boolean successful, String message);
}
