# Unpack the AARs that Maven copied to target/dependency, run aapt (v1) to make
# R.java for the app and every library package with resources, and app.apk
# (resources, assets, manifest) for Robolectric; put R and the AARs' classes
# into target/classes.
set -e
cd target
mkdir -p classes r
S= P=
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# aapt v1 reads <item type="id">, not <id>
grep -rl '<id ' dependency/*/res | xargs -r sed -i 's/<id /<item type="id" /'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $S -A ../src/main/assets -J r --extra-packages $P \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk
javac -d classes $(find r -name R.java)
