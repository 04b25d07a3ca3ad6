/*
 * Abstract base for data records tagged by a type string, with nine subclasses listed in the
 * annotation under typeKey "type". The tag is fixed at construction, while the values array can be
 * replaced through the setter and is null until it is set.
 */
package unnamed;

@SubtypeRegistry(seeAlso = {
    AlphaData.class,
    BetaData.class,
    GammaData.class,
    DeltaData.class,
    EpsilonData.class,
    ZetaData.class,
    EtaData.class,
    ThetaData.class,
    IotaData.class
}, typeKey = "type")
public abstract class TypedData {

    public final String type;

    public double[] values;


    public TypedData(String type) {
        this.type = type;
    }

    public double[] getValues() {
        return values;
    }

    public String getType() {
        return type;
    }


    public void setValues(double[] values) {
        this.values = values;
    }

}
