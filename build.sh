#!/bin/sh
# Builds the app and runs its tests under Robolectric.
set -e
echo "<project><modelVersion>4.0.0</modelVersion><groupId>com.dalsanix</groupId><artifactId>sunopromptapp</artifactId><version>1.0</version><dependencies>$(
  printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
    androidx.appcompat appcompat 1.4.2 aar \
    androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
    androidx.webkit webkit 1.12.1 aar \
    org.apache.cordova framework 10.1.1 aar \
    org.robolectric android-all 14-robolectric-10818077 jar \
    org.robolectric robolectric 4.18.1 jar \
    junit junit 4.13.2 jar)</dependencies></project>" > pom.xml
mvn -q dependency:copy-dependencies
cd target
tar xf $(npm pack @capacitor/android@6.2.2)
capacitor=package/capacitor/src/main
for aar in dependency/*.aar; do
  unzip -qo $aar -d $aar.d
  unzip -qo $aar.d/classes.jar -d classes
done
for res in dependency/*.d/res $capacitor/res ../src/main/res; do
  aapt2 compile --dir $res -o res$((count += 1)).zip
done
awk '/class/ {type = $5} /0x/ {if (type == "style") gsub("_", ".", $4); print "com.dalsanix.sunopromptapp:" type "/" $4 " = " substr($6, 1, 10)}' \
  $(find ../src -name R.java) > stable-ids
aapt2 link -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $capacitor/assets \
  --stable-ids stable-ids -o app.apk --java . --custom-package com.getcapacitor.android *.zip \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*.d/AndroidManifest.xml | paste -sd:)
javac -d classes -cp "classes:dependency/*" $(find . -name '*.java')
cd ..
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
