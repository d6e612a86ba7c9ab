package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

import java.util.List;

/**
 * Body of /mapi/gpt/chat: the question and, in free chat mode, the earlier questions and answers.
 */
public class GptChatReq implements ProguardType {
    public String content;
    public List<ChatHistoryMessage> history;

    public void setContent(String content) {
        this.content = content;
    }

    public void setHistory(List<ChatHistoryMessage> history) {
        this.history = history;
    }
}
