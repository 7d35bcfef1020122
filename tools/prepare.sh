#!/bin/sh
# Build step (run by Maven at generate-sources): unpacks the AARs' classes onto the class path,
# copies the sources not named in excluded-sources.txt into target/included-sources, and links the
# resources (and src/main/assets) with aapt into R.java and the resources apk that Robolectric loads.
set -e
B=target
mkdir -p $B/classes $B/generated-sources/r $B/test-classes/com/android/tools
ls $B/aar/*.aar $B/aar/*.jar > $B/aar/.list 2>/dev/null || true
if ! cmp -s $B/aar/.list $B/aar/.unpacked; then
  for a in $B/aar/*.aar; do unzip -p $a classes.jar > $B/aar/tmp.jar && unzip -qo $B/aar/tmp.jar -d $B/classes; done
  for j in $B/aar/*.jar; do [ "$j" = $B/aar/tmp.jar ] || unzip -qo $j -d $B/classes; done
  rm -f $B/aar/tmp.jar; cp $B/aar/.list $B/aar/.unpacked
fi
rm -rf $B/included-sources; mkdir -p $B/included-sources
cp excluded-sources.txt $B/excluded.txt
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxF -f ../../../$B/excluded.txt > ../../../$B/included.txt || true; tar -cf - -T ../../../$B/included.txt | tar -xf - -C ../../../$B/included-sources)
rm -rf $B/aar-res; mkdir -p $B/aar-res
S=""; P=""
for a in $B/aar/*.aar; do n=$(basename $a .aar); d=$B/aar-res/$n; mkdir -p $d; unzip -qo $a 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  if [ -d $d/res ]; then
    find $d/res -name "*.xml" -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/ android:lStar="[^"]*"//g' -e '/android:lStar/d' {} +
    S="$S -S $d/res"; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P="$P:$p"
  fi
done
# The app's own packages whose files use R without importing it get an R of their own too.
P="$P:app.binding:app.util:app.call:app.calllog:com.android.haki:com.android.haki.ads.base:haki.config"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $B/generated-sources/r -F $B/resources.ap_
# androidx.core's classes read ColorStateListItem_android_lStar, whose attribute framework-res lacks
# (dropped above): point that index at the library's own lStar attribute.
for r in $(grep -rl 'int ColorStateListItem_lStar = ' $B/generated-sources/r); do
  sed -i 's/\(public static final int ColorStateListItem_lStar = \([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar = \2;/' $r
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norletor.privarix\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$B/resources.ap_" > $B/test-classes/com/android/tools/test_config.properties
