/*
 * Serializable paging counters; boxed Integer fields can hold null, unlike plain int.
 */
package networking.responses;

import java.io.Serializable;

public class PaginationMeta implements Serializable {

    public Integer page;
    public Integer perPage;
    public Integer nextPage;
    public Integer prePage;

    public Integer totalItems;
    public Integer totalPages;
}
