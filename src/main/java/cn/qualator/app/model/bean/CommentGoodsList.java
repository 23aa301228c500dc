/*
 * Pairs a list of CommentGoods with a CommentResult that holds three float scores as public
 * fields; no code here computes those scores from the list.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CommentGoodsList {
    private CommentResult result;
    private List<CommentGoods> list;

    public List<CommentGoods> getList() {
        return list;
    }

    public CommentResult getResult() {
        return result;
    }

    public void setList(List<CommentGoods> list) {
        this.list = list;
    }

    public void setResult(CommentResult result) {
        this.result = result;
    }

    public static class CommentResult {
        public float server_score;
        public float apply_score;
        public float quality_score;
    }
}
