/*
 * Rhyme question held as a list of cells, each giving a row and a column as ints. Unset positions
 * read 0, so row 0, column 0 is also the default.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A rhyme question.
 */
public class QRhymeQuestionInfo extends BaseBean {
    private List<CellsBean> cells;

    public List<CellsBean> getCells() {
        return cells;
    }

    /**
     * A cell of a rhyme question.
     */
    public static class CellsBean extends BaseBean {
        private int cellRow;
        private int cellColumn;

        public int getCellRow() {
            return cellRow;
        }

        public int getCellColumn() {
            return cellColumn;
        }
    }
}
