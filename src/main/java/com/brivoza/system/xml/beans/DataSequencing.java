/*
 * Binds a sequencing element with two independent repeated children: uppercase DATA entries and
 * lowercase group_by entries. Each collection keeps document order, and either one is null when
 * its elements are absent.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class DataSequencing {

    @XmlElement(name = "DATA")
    private Collection<Data> mDatas;

    @XmlElement(name = "group_by")
    private Collection<GroupBy> mGroupBys;

    public Collection getDatas() {
        return mDatas;
    }

    public void setDatas(Collection datas) {
        this.mDatas = datas;
    }

    public Collection getGroupBys() {
        return mGroupBys;
    }

    public void setGroupBys(Collection groupBys) {
        mGroupBys = groupBys;
    }

}
