package com.ijipin.database;

/**
 * 分页信息: the record count, the page count and the page that a paged list shows.
 * A page number before the first page gives the first page, one past the last page the last.
 */
public class PageInfor {

    private int recordCount;
    private int pageCount;
    private int currentPage;

    public PageInfor(int recordCount, int pageSize, int pageNo) {
        this.recordCount = recordCount;
        this.pageCount = Math.max(1, (recordCount + pageSize - 1) / pageSize);
        this.currentPage = Math.min(Math.max(pageNo, 1), pageCount);
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
