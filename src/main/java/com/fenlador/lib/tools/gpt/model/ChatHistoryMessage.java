/*
 * Holds one chat turn as a role code plus its text, and offers two factories that set role 1 for a
 * question and role 2 for an answer.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class ChatHistoryMessage implements ProguardType {

    /**
     * Defaults to 1, the code newQuestion sets, so a bare instance reads as a question.
     */
    public int role = 1;
    public String content;

    public static ChatHistoryMessage newQuestion(String question) {
        ChatHistoryMessage message = new ChatHistoryMessage();
        message.role = 1;
        message.content = question;
        return message;
    }

    public static ChatHistoryMessage newAnswer(String answer) {
        ChatHistoryMessage message = new ChatHistoryMessage();
        message.role = 2;
        message.content = answer;
        return message;
    }

}
