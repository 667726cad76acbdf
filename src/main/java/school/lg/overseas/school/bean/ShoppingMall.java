/*
 * A store page holding country filters, service-type filters and goods; the goods list is reached
 * as getData().getData().
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ShoppingMall {
    private List<Country> countrys;
    /**
     * Service types reuse the Country type, so both filter lists share one shape.
     */
    private List<Country> serviceTypes;
    private DataBean data;

    public List<Country> getCountrys() {
        return countrys;
    }

    public void setCountrys(List<Country> countrys) {
        this.countrys = countrys;
    }

    public List<Country> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<Country> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An inner wrapper. When the outer data is null, the chained getData().getData() throws a
     * NullPointerException.
     */
    public static class DataBean {
        private List<GoodsDetail> data;

        public List<GoodsDetail> getData() {
            return data;
        }

        public void setData(List<GoodsDetail> data) {
            this.data = data;
        }
    }
}
